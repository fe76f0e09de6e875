/*
 * A screed sub-menu of the stock-take material categories. Each colour button opens
 * STMaterialSelect with TypeFK 1, PaintCatFK 0 and a ColourFK of 1 or 2, and passes the stock take
 * id along. Back finishes this screen, and close-all clears back to StockTakeLine_List.
 */
package com.syvara.WS.StockTake;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

public class STMaterialScreed extends OriaActivity
{
	/**
	 * Unlike STMaterialPaint, which starts at -1, this id stays 0 when no extras are supplied.
	 */
	public long stockTakeID;

    public static final int HIDEMESSAGE = 1;
	public static final int SHOWMESSAGE = 2;

	@Override
    protected void onCreate(Bundle icicle) 
    {
        super.onCreate(icicle);
        
        viewID = R.layout.activity_drsmaterialscreed_screen;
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

	public void onBackClick(View view)
	{
		finish();
	}

    public void onCloseAllClick(View view)
    {
        Intent intent = new Intent(getApplicationContext(), StockTakeLine_List.class);
        intent.putExtra("STOCKTAKEID", this.stockTakeID);
        // If StockTakeLine_List is already on the back stack, the activities above it are finished
        // and the list is brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// Close all other activities
        startActivity(intent);
    }

   	public void WhiteClick(View view) 
	{
		// White uses ColourFK 1. The long locals make the extras long values.
		long TypeFK = 1;
		long ColourFK = 1;
		long PaintCatFk = 0;
		try
		{
			Intent ScreedWhiteIntent = 
				new Intent(this, STMaterialSelect.class);
			ScreedWhiteIntent.putExtra("TypeFK", TypeFK);
			ScreedWhiteIntent.putExtra("ColourFK", ColourFK);
			ScreedWhiteIntent.putExtra("PaintCatFK", PaintCatFk);
            ScreedWhiteIntent.putExtra("STOCKTAKEID", this.stockTakeID);
            startActivity(ScreedWhiteIntent);
		}
		catch (Exception ex)
		{
			OriaLog.w("***General Exception in WhiteClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
	}

   	public void YellowRedClick(View view)
	{
		long TypeFK = 1;
		// Yellow/red differs from WhiteClick only in ColourFK 2.
		long ColourFK = 2;
		long PaintCatFk = 0; //not paint so no need to worry about cat
		
		try
		{
			Intent ScreedWhiteIntent = 
				new Intent(this, STMaterialSelect.class);
			ScreedWhiteIntent.putExtra("TypeFK", TypeFK);
			ScreedWhiteIntent.putExtra("ColourFK", ColourFK);
			ScreedWhiteIntent.putExtra("PaintCatFK", PaintCatFk);
            ScreedWhiteIntent.putExtra("STOCKTAKEID", this.stockTakeID);
            startActivity(ScreedWhiteIntent);
		}
		catch (Exception ex)
		{
			OriaLog.w("***General Exception in YellowRedClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
	}
}
