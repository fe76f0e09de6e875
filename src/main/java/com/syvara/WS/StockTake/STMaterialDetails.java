/*
 * Edits the counted quantity of one stock-take line, found by the STLID extra. On create it loads
 * the line and its material, then fills the quantity together with read-only material name and
 * unit fields. After the first layout it focuses the quantity field and opens the keyboard. OK
 * turns an empty quantity into "0", re-reads the line, writes the new quantity and closes, but
 * nothing is saved while OriaLauncher.IsHistoric is set.
 */
package com.syvara.WS.StockTake;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.syvara.WS.Database.Objects.Material;
import com.syvara.WS.Database.Objects.StockTakeLine;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

public class STMaterialDetails extends OriaActivity
{
    private long stlid;
    private StockTakeLine stockTakeLine;
	private EditText Quantity;
    private EditText MaterialText;
    private EditText Unit;

    /**
     * Stays true until the first global layout. The layout listener uses it so focusQuantity is
     * posted once, not on every later relayout.
     */
    boolean firstLayout = true;
    Runnable focusQuantity = new Runnable()
    {
        @Override
        public void run()
        {
            try
            {
                Quantity.setFocusable(true);
                Quantity.setFocusableInTouchMode(true);
                Quantity.setEnabled(true);
                Quantity.postInvalidate();

                // SHOW_FORCED opens the soft keyboard even though the focus was set in code rather
                // than by a user tap.
                InputMethodManager mgr = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.showSoftInput(Quantity, InputMethodManager.SHOW_FORCED);
            }
            catch (Exception ex)
            { }
        }
    };

	@Override
	protected void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);

		viewID = R.layout.activity_stmaterialdetails;
		setContentView(viewID);
		
		Bundle dataBundle = getIntent().getExtras();
		
		prepPage();
	}



	private void prepPage()
	{
        final View myView = findViewById(R.id.STMaterialDetailsLL);
        myView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                /* Only on first layout */
                if (firstLayout)
                {
                    firstLayout = false;
                    // The 100 ms delay gives the view time to settle after its first layout before
                    // focus and the keyboard are requested.
                    myView.getHandler().postDelayed(focusQuantity, 100);
                }
            }
        });

        // Without extras, -1 is passed to getSTLForID. getData then fills nothing unless a line
        // with a positive _id comes back.
        stlid = -1;
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            stlid = extras.getLong("STLID");
        }

		this.Quantity = (EditText)findViewById(R.id.Quantity);
		this.MaterialText = (EditText)findViewById(R.id.MaterialText);
        // Name and unit come from the Material record, so they are shown but not editable.
        this.MaterialText.setEnabled(false);
        this.Unit = (EditText)findViewById(R.id.Unit);
        this.Unit.setEnabled(false);

		getData();


	}

	public void getData()
	{		
		try
		{
            StockTakeLine stl = StockTakeLine.getSTLForID(stlid);
            if ((stl != null) && (stl._id > 0))
            {
                // A line that has never been modified shows its previous quantity only as a hint
                // and leaves the field empty. A quantity of "0" gets no hint. Once DateModified is
                // set, the saved quantity is put into the field.
                if (stl.DateModified == null)
                {
                    if (!stl.Quantity.equals("0"))
                        Quantity.setHint("Previous Quantity " + stl.Quantity);

                }
                else
                    Quantity.setText(stl.Quantity);

                // Looks up the line's material by MaterialFK to fill the name and unit fields.
                Cursor materialC = Material.getMaterialForID(stl.MaterialFK);
                Material material = Material.convertCursorToMaterialObject(materialC);
                this.MaterialText.setText(material.MaterialName);
                this.Unit.setText(material.Unit);
            }
		}

		catch(Exception ex)
		{
			OriaLog.e("Exception in DRSMaterialDetails::getData() " + ex, ex);
		}
	}

	public void onBackClick(View view)
	{
		finish();
	}
	
	private boolean validateData(View view)
	{
		boolean validated = true;
		try
		{
            // Empty or whitespace-only input becomes "0", so the saved quantity is never blank.
            // Validation fails only if this step throws.
            if (Quantity.getText().toString().trim().isEmpty())
                Quantity.setText("0");
		}
		catch(Exception ex)
		{
			validated = false;
			Utils.showValidationDialog(view.getContext(), ex.getMessage());
		}
		return validated;
	}
	
	public void onOKClick(View view)
	{
		try
		{
			if(validateData(view))
			{	
				updateDatabase();
				
				finish();
			}
		}
		catch (Exception ex)
		{
			OriaLog.e("***General Exception in DRSMaterialDetails::onClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when saving data, please check logs");
		}
	}

    /**
     * Fetches a fresh copy of the line by stlid and changes only Quantity, so the other fields are
     * saved as read from the database. It returns null when no line is found.
     */
    private StockTakeLine prepObject()
    {
        if (Quantity.getText().toString().trim().isEmpty())
            Quantity.setText("0");

        StockTakeLine stCopy = StockTakeLine.getSTLForID(stlid);
        if (stCopy != null)
        {
            stCopy.Quantity = Quantity.getText().toString();
        }
        return stCopy;
    }
	
	private void updateDatabase()
	{
		// Historic mode skips the write completely, but onOKClick still closes the screen.
		if(!OriaLauncher.IsHistoric)
		{
            stockTakeLine = prepObject();
            if (stockTakeLine != null)
            {
                stockTakeLine.updateDatabase(stockTakeLine);
            }
		}
	}
}
