/*
 * A paint sub-menu of the stock-take material categories. Each button opens STMaterialSelect with
 * TypeFK 3, ColourFK 0 and its own PaintCatFK, and passes the stock take id along. Back only
 * finishes this screen, and close-all returns to StockTakeLine_List.
 */
package com.syvara.WS.StockTake;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

public class STMaterialPaint extends OriaActivity
{
	/**
	 * Starts at -1 and keeps that value when no extras arrive; that -1 is what gets forwarded.
	 */
	public long stockTakeID = -1;
	
	public static final int HIDEMESSAGE = 1;
	public static final int SHOWMESSAGE = 2;
	
    @Override
    protected void onCreate(Bundle icicle) 
    {
        super.onCreate(icicle);
        
        viewID = R.layout.activity_drsmaterialpaint_screen;
		setContentView(viewID);

        Bundle extras = getIntent().getExtras();
        if (extras != null) 
        {
        	this.stockTakeID = extras.getLong("STOCKTAKEID");
        }
    }
  
	@Override
	public void onBackPressed() 
	{
		// Hardware back button is disabled on this screen
	}

	/**
	 * Finishes only this screen, returning to the category menu that opened it.
	 */
	public void onBackClick(View view)
	{
		finish();
	}

    public void onCloseAllClick(View view)
    {
        Intent intent = new Intent(getApplicationContext(), StockTakeLine_List.class);
        intent.putExtra("STOCKTAKEID", this.stockTakeID);
        // If StockTakeLine_List is already on the back stack, the activities above it, including
        // the category menu and this screen, are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// Close all other activities
        startActivity(intent);
    }

   	public void onCRClick(View view) 
	{
		// The handlers in this class differ only in PaintCatFK: CR 1, OPE 2, MMA 3, MMA spray 4,
		// roll grip 5, consumables 6. ColourFK is always 0.
		long TypeFK = 3; //all materials of type paint
		long ColourFK = 0;
		long PaintCatFK = 1;
		try
		{
			Intent CRIntent = 
				new Intent(this, STMaterialSelect.class);
			// The locals are long, so these extras are stored as longs.
			CRIntent.putExtra("TypeFK", TypeFK);
			CRIntent.putExtra("ColourFK", ColourFK);
			CRIntent.putExtra("PaintCatFK", PaintCatFK);
            CRIntent.putExtra("STOCKTAKEID", this.stockTakeID);
            startActivity(CRIntent);
		}
		catch (Exception ex)
		{
			OriaLog.w("***General Exception in WhiteClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
	}

   	public void onOPEClick(View view)
	{
		// Same as onCRClick, with PaintCatFK 2.
		long TypeFK = 3; //all materials of type paint
		long ColourFK = 0;
		long PaintCatFK = 2;
		try
		{
			Intent OPEIntent = 
				new Intent(this, STMaterialSelect.class);
			OPEIntent.putExtra("TypeFK", TypeFK);
			OPEIntent.putExtra("ColourFK", ColourFK);
			OPEIntent.putExtra("PaintCatFK", PaintCatFK);
            OPEIntent.putExtra("STOCKTAKEID", this.stockTakeID);
            startActivity(OPEIntent);
		}
		catch (Exception ex)
		{
			OriaLog.w("***General Exception in YellowRedClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
	}

   	public void onMMAClick(View view)
	{
		// Same as onCRClick, with PaintCatFK 3.
		long TypeFK = 3; //all materials of type paint
		long ColourFK = 0;
		long PaintCatFK = 3;
		try
		{
			Intent MMAIntent = 
				new Intent(this, STMaterialSelect.class);
			MMAIntent.putExtra("TypeFK", TypeFK);
			MMAIntent.putExtra("ColourFK", ColourFK);
			MMAIntent.putExtra("PaintCatFK", PaintCatFK);
            MMAIntent.putExtra("STOCKTAKEID", this.stockTakeID);
            startActivity(MMAIntent);
		}
		catch (Exception ex)
		{
			OriaLog.w("***General Exception in YellowRedClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
	}
	
   	public void onMMASprayClick(View view)
	{
		// Same as onCRClick, with PaintCatFK 4.
		long TypeFK = 3; //all materials of type paint
		long ColourFK = 0;
		long PaintCatFK = 4;
		try
		{
			Intent MMASprayIntent = 
				new Intent(this, STMaterialSelect.class);
			MMASprayIntent.putExtra("TypeFK", TypeFK);
			MMASprayIntent.putExtra("ColourFK", ColourFK);
			MMASprayIntent.putExtra("PaintCatFK", PaintCatFK);
            MMASprayIntent.putExtra("STOCKTAKEID", this.stockTakeID);
            startActivity(MMASprayIntent);
		}
		catch (Exception ex)
		{
			OriaLog.w("***General Exception in YellowRedClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
	}
	
   	public void onRollGripClick(View view)
	{
		// Same as onCRClick, with PaintCatFK 5.
		long TypeFK = 3; //all materials of type paint
		long ColourFK = 0;
		long PaintCatFK = 5;
		try
		{
			Intent RollGripIntent = 
				new Intent(this, STMaterialSelect.class);
			RollGripIntent.putExtra("TypeFK", TypeFK);
			RollGripIntent.putExtra("ColourFK", ColourFK);
			RollGripIntent.putExtra("PaintCatFK", PaintCatFK);
            RollGripIntent.putExtra("STOCKTAKEID", this.stockTakeID);
            startActivity(RollGripIntent);
		}
		catch (Exception ex)
		{
			OriaLog.w("***General Exception in YellowRedClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
	}

   	public void onConsumablesClick(View view)
	{
		// Same as onCRClick, with PaintCatFK 6.
		long TypeFK = 3; //all materials of type paint
		long ColourFK = 0;
		long PaintCatFK = 6;
		try
		{
			Intent ConsumablesIntent = 
				new Intent(this, STMaterialSelect.class);
			ConsumablesIntent.putExtra("TypeFK", TypeFK);
			ConsumablesIntent.putExtra("ColourFK", ColourFK);
			ConsumablesIntent.putExtra("PaintCatFK", PaintCatFK);
            ConsumablesIntent.putExtra("STOCKTAKEID", this.stockTakeID);
            startActivity(ConsumablesIntent);
		}
		catch (Exception ex)
		{
			OriaLog.w("***General Exception in YellowRedClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
	}
}
