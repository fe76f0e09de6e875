/*
 * Lets the user choose a road-lining item category for one location, then opens the next screen in
 * the selection flow. onCreate copies the location, type, DRSID and eodID extras from the
 * launching intent into fields, and every click handler forwards them. Each category handler first
 * calls CheckIfItemsExist on the location and shows a warning dialog when the choice conflicts
 * with items already recorded there. Productive categories are refused while a non-productive item
 * exists, and the non-productive category is refused while a productive item exists. Otherwise the
 * handler sets catid and starts either the colour screen or the item-select screen.
 */
package com.syvara.WS.DRS;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.DRSRoadliningItem;
import com.syvara.WS.Database.Objects.RoadliningItem;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

/**
 * Activity for category selection. The fields are filled in onCreate, so the click handlers rely
 * on onCreate having run before any button press.
 */
public class DRSRLICategory  extends OriaActivity {

    public static final int SHOWMESSAGE = 2;	
    public static final int HIDEMESSAGE = 1;

    /**
     * Category numbers compared with RoadliningItem.RoadliningItemCategoryFK. The handlers below
     * write the same numbers as literals into catid, for example 1 in LongitudinalClick.
     * CheckIfItemsExist uses RLIC_NonProductive (12) to split items into non-productive and
     * productive.
     */
    public static final int RLIC_Longitudinal                   = 1;
    public static final int    	RLIC_Transverse                 = 2;
    public static final int    	RLIC_Parking                    = 3;
    public static final int    	RLIC_LettersAndArrows           = 4;
    public static final int    	RLIC_TrianglesAndSymbols        = 5;
    public static final int    	RLIC_CrossingsAndRoundabouts    = 6;
    public static final int    	RLIC_Spray                      = 7;
    public static final int    	RLIC_Rib                        = 8;
    public static final int    	RLIC_RemovalTackCoatDrying      = 9;
    public static final int		RLIC_Extrusion                  = 10;
    public static final int 	RLIC_Studs                      = 11;
    public static final int    	RLIC_NonProductive              = 12;
    public static final int 	RLIC_ScheduleOfRates            = 13;
    public static final int 	RLIC_Paint                      = 14;
    public static final int 	RLIC_Antiskid                   = 15;

    /**
     * The -1 defaults remain only when the intent carries no extras at all. If extras exist but a
     * key is missing, Bundle.getLong stores 0 instead.
     */
    private long locid = -1;
    private long typeid = -1;
    /**
     * Set by a category handler just before it builds its intent, so it holds the most recently
     * chosen category rather than a value read from the intent.
     */
    private long catid = -1;
    private long DRSID = -1;
    private long eod_id = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Attach current screen to the relevant class
        viewID=R.layout.activity_drsrlicategory_screen;
        setContentView(viewID);

        // Reads the IDs passed by the previous screen. They are forwarded unchanged to whichever
        // screen a handler opens next.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.DRSID = extras.getLong("DRSID");
            this.locid = extras.getLong("LOCID");
            this.typeid = extras.getLong("TYPE");
            // The key is "eodID", while the other keys are upper case. The same spelling is used
            // when forwarding it, so the keys must match exactly.
            this.eod_id = extras.getLong("eodID");
        }

    }
    public void startDebug(){
		
    }
    /**
     * Closes the databases before finish() and System.exit(0), so no open database handle outlives
     * the process exit. exit(0) ends the whole app process, not just this screen.
     */
    public void closeApplication(){
        Database.closeDatabases();
        System.gc();
        finish();
        System.exit(0);
    }
    /**
     * Back does nothing here, so the user stays on this screen until one of the click handlers
     * below navigates away or closes the app.
     */
    @Override
    public void onBackPressed() {
        //back removed
    }
    /**
     * Ends this screen and returns to whichever activity is below it in the task.
     */
    public void onBackClick(View v){
        finish();
    }
    /**
     * Goes back to the roadlining item list for the same location. TYPE is not forwarded here,
     * only eodID, LOCID and DRSID.
     */
    public void onCloseAllClick(View v){
        Intent myIntent = new Intent(getApplicationContext(), DRSRoadlininItem_List.class);
        myIntent.putExtra("eodID", eod_id);
        myIntent.putExtra("LOCID", locid);
        myIntent.putExtra("DRSID", DRSID);

        // With FLAG_ACTIVITY_CLEAR_TOP, if the list activity is already in the task, the
        // activities above it, including this one, are removed and the list receives this intent,
        // instead of a second copy being stacked on top.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }
    /**
     * Requests a garbage collection each time the screen comes back to the foreground. The request
     * is only a hint to the VM.
     */
    @Override
    public void onResume(){
        super.onResume();
        System.gc();
    }
    /**
     * Any exception while building or showing the exit dialog is logged and reported in an error
     * dialog, so the user stays on this screen instead of the activity crashing.
     */
    public void onCloseClick(View v){
        try{
            closeAppDialog();
        }
        catch(Exception ex)
        {
            OriaLog.w("***General Exception in onCloseClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(),"Error when closing screen, please check logs");
        }
    }
    /**
     * Asks for confirmation before shutting down the whole application.
     */
    private void closeAppDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Cancelable, so back or a tap outside dismisses the dialog like "No" and leaves the app
        // running.
        builder.setCancelable(true);
        builder.setTitle("Exit the Application?");
        builder.setInverseBackgroundForced(true);
        // "Yes" dismisses the dialog first and then calls closeApplication, which closes the
        // databases and exits the process.
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        closeApplication();
                    }
                });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
	/**
	 * Longitudinal category (1). The View argument is used only to get a Context for the error
	 * dialog.
	 */
	public void LongitudinalClick(View v) {

        // Passing true asks whether any non-productive item exists at this location. If one does,
        // the productive category is refused with a warning and no screen is opened.
        if(CheckIfItemsExist(locid,true)){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // Setting Dialog Title
            alertDialog.setTitle("Warning! Chargeable Item");
            // Setting Dialog Message
            alertDialog.setMessage("Road marking items or text lines cannot be used with non-productive items");
            // Setting Negative "OK" Btn
            alertDialog.setNegativeButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            // Showing Alert Dialog
            alertDialog.show();
        } else {

            try {
                // 1 equals RLIC_Longitudinal, so the colour screen receives CAT=1.
                this.catid = 1;

                // Sends all five IDs: DRSID, LOCID, TYPE, CAT and eodID. The colour screen is the
                // next step for this category.
                Intent RLIColourIntent = new Intent(this, DRSRLIColour.class);
                RLIColourIntent.putExtra("DRSID", DRSID);
                RLIColourIntent.putExtra("LOCID", this.locid);
                RLIColourIntent.putExtra("TYPE", this.typeid);
                RLIColourIntent.putExtra("CAT", this.catid);
                RLIColourIntent.putExtra("eodID", eod_id);

                startActivity(RLIColourIntent);

            } catch (Exception ex) {
                OriaLog.w("***General Exception in ScreedClick()*** \n" + ex.getMessage(), ex);
                Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
            }
        }
	}

	/**
	 * Transverse category. Same guard and flow as LongitudinalClick, differing only in the
	 * category number sent.
	 */
	public void TransverseClick(View v) {


        if(CheckIfItemsExist(locid,true)){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // Setting Dialog Title
            alertDialog.setTitle("Warning! Chargeable Item");
            // Setting Dialog Message
            alertDialog.setMessage("Road marking items or text lines cannot be used with non-productive items");
            // Setting Negative "OK" Btn
            alertDialog.setNegativeButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            // Showing Alert Dialog
            alertDialog.show();
        } else {
            try {
                // 2 equals RLIC_Transverse.
                this.catid = 2;

                Intent RLIColourIntent = new Intent(this, DRSRLIColour.class);
                RLIColourIntent.putExtra("DRSID", DRSID);
                RLIColourIntent.putExtra("LOCID", this.locid);
                RLIColourIntent.putExtra("TYPE", this.typeid);
                RLIColourIntent.putExtra("CAT", this.catid);
                RLIColourIntent.putExtra("eodID", eod_id);

                startActivity(RLIColourIntent);

            } catch (Exception ex) {
                OriaLog.w("***General Exception in ScreedClick()*** \n" + ex.getMessage(), ex);
                Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
            }
        }
	}
	
	/**
	 * Parking category. It is blocked by the same non-productive check as the other productive
	 * handlers.
	 */
	public void ParkingClick(View v) {
        if(CheckIfItemsExist(locid,true)){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // Setting Dialog Title
            alertDialog.setTitle("Warning! Chargeable Item");
            // Setting Dialog Message
            alertDialog.setMessage("Road marking items or text lines cannot be used with non-productive items");
            // Setting Negative "OK" Btn
            alertDialog.setNegativeButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            // Showing Alert Dialog
            alertDialog.show();
        } else {
            try {
                // 3 equals RLIC_Parking.
                this.catid = 3;

                Intent RLIColourIntent = new Intent(this, DRSRLIColour.class);
                RLIColourIntent.putExtra("DRSID", DRSID);
                RLIColourIntent.putExtra("LOCID", this.locid);
                RLIColourIntent.putExtra("TYPE", this.typeid);
                RLIColourIntent.putExtra("CAT", this.catid);
                RLIColourIntent.putExtra("eodID", eod_id);

                startActivity(RLIColourIntent);

            } catch (Exception ex) {
                OriaLog.w("***General Exception in ScreedClick()*** \n" + ex.getMessage(), ex);
                Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
            }
        }
	}
		
	/**
	 * Letters and arrows category. Same guard and forwarding as the other colour-screen handlers.
	 */
	public void LAClick(View v) {

        if(CheckIfItemsExist(locid,true)){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // Setting Dialog Title
            alertDialog.setTitle("Warning! Chargeable Item");
            // Setting Dialog Message
            alertDialog.setMessage("Road marking items or text lines cannot be used with non-productive items");
            // Setting Negative "OK" Btn
            alertDialog.setNegativeButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            // Showing Alert Dialog
            alertDialog.show();
        } else {
            try {
                // 4 equals RLIC_LettersAndArrows.
                this.catid = 4;

                Intent RLIColourIntent = new Intent(this, DRSRLIColour.class);
                RLIColourIntent.putExtra("DRSID", DRSID);
                RLIColourIntent.putExtra("LOCID", this.locid);
                RLIColourIntent.putExtra("TYPE", this.typeid);
                RLIColourIntent.putExtra("CAT", this.catid);
                RLIColourIntent.putExtra("eodID", eod_id);

                startActivity(RLIColourIntent);

            } catch (Exception ex) {
                OriaLog.w("***General Exception in ScreedClick()*** \n" + ex.getMessage(), ex);
                Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
            }
        }
	}

    /**
     * Triangles and symbols category. Same guard and forwarding as the other colour-screen
     * handlers.
     */
    public void TSClick(View v) {
        if(CheckIfItemsExist(locid,true)){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // Setting Dialog Title
            alertDialog.setTitle("Warning! Chargeable Item");
            // Setting Dialog Message
            alertDialog.setMessage("Road marking items or text lines cannot be used with non-productive items");
            // Setting Negative "OK" Btn
            alertDialog.setNegativeButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            // Showing Alert Dialog
            alertDialog.show();
        } else {
            try {
                // 5 equals RLIC_TrianglesAndSymbols.
                this.catid = 5;

                Intent RLIColourIntent = new Intent(this, DRSRLIColour.class);
                RLIColourIntent.putExtra("DRSID", DRSID);
                RLIColourIntent.putExtra("LOCID", this.locid);
                RLIColourIntent.putExtra("TYPE", this.typeid);
                RLIColourIntent.putExtra("CAT", this.catid);
                RLIColourIntent.putExtra("eodID", eod_id);
                startActivity(RLIColourIntent);

            } catch (Exception ex) {
                OriaLog.w("***General Exception in ScreedClick()*** \n" + ex.getMessage(), ex);
                Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
            }
        }
    }

    /**
     * Crossings and roundabouts category. Same guard and forwarding as the other colour-screen
     * handlers.
     */
    public void CRClick(View v) {

        if(CheckIfItemsExist(locid,true)){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // Setting Dialog Title
            alertDialog.setTitle("Warning! Chargeable Item");
            // Setting Dialog Message
            alertDialog.setMessage("Road marking items or text lines cannot be used with non-productive items");
            // Setting Negative "OK" Btn
            alertDialog.setNegativeButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            // Showing Alert Dialog
            alertDialog.show();
        } else {
            try {
                // 6 equals RLIC_CrossingsAndRoundabouts.
                this.catid = 6;

                Intent RLIColourIntent = new Intent(this, DRSRLIColour.class);
                RLIColourIntent.putExtra("DRSID", DRSID);
                RLIColourIntent.putExtra("LOCID", this.locid);
                RLIColourIntent.putExtra("TYPE", this.typeid);
                RLIColourIntent.putExtra("CAT", this.catid);
                RLIColourIntent.putExtra("eodID", eod_id);

                startActivity(RLIColourIntent);

            } catch (Exception ex) {
                OriaLog.w("***General Exception in ScreedClick()*** \n" + ex.getMessage(), ex);
                Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
            }
        }
    }

	/**
	 * Spray category. Same guard and forwarding as the other colour-screen handlers.
	 */
	public void SprayClick(View v) {

        if(CheckIfItemsExist(locid,true)){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // Setting Dialog Title
            alertDialog.setTitle("Warning! Chargeable Item");
            // Setting Dialog Message
            alertDialog.setMessage("Road marking items or text lines cannot be used with non-productive items");
            // Setting Negative "OK" Btn
            alertDialog.setNegativeButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            // Showing Alert Dialog
            alertDialog.show();
        } else {
            try {
                // 7 equals RLIC_Spray.
                this.catid = 7;

                Intent RLIColourIntent = new Intent(this, DRSRLIColour.class);
                RLIColourIntent.putExtra("DRSID", DRSID);
                RLIColourIntent.putExtra("LOCID", this.locid);
                RLIColourIntent.putExtra("TYPE", this.typeid);
                RLIColourIntent.putExtra("CAT", this.catid);
                RLIColourIntent.putExtra("eodID", eod_id);

                startActivity(RLIColourIntent);

            } catch (Exception ex) {
                OriaLog.w("***General Exception in ScreedClick()*** \n" + ex.getMessage(), ex);
                Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
            }
        }

	}
		
	/**
	 * Rib category. Same guard and forwarding as the other colour-screen handlers.
	 */
	public void RibClick(View v) {
        if(CheckIfItemsExist(locid,true)){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // Setting Dialog Title
            alertDialog.setTitle("Warning! Chargeable Item");
            // Setting Dialog Message
            alertDialog.setMessage("Road marking items or text lines cannot be used with non-productive items");
            // Setting Negative "OK" Btn
            alertDialog.setNegativeButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            // Showing Alert Dialog
            alertDialog.show();
        } else {
            try {
                // 8 equals RLIC_Rib.
                this.catid = 8;

                Intent RLIColourIntent = new Intent(this, DRSRLIColour.class);
                RLIColourIntent.putExtra("DRSID", DRSID);
                RLIColourIntent.putExtra("LOCID", this.locid);
                RLIColourIntent.putExtra("TYPE", this.typeid);
                RLIColourIntent.putExtra("CAT", this.catid);
                RLIColourIntent.putExtra("eodID", eod_id);

                startActivity(RLIColourIntent);

            } catch (Exception ex) {
                OriaLog.w("***General Exception in ScreedClick()*** \n" + ex.getMessage(), ex);
                Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
            }
        }
	}
		
	/**
	 * Removal, tack coat and drying category. Same guard and forwarding as the other colour-screen
	 * handlers.
	 */
	public void RTCDClick(View v) {
		
        if(CheckIfItemsExist(locid,true)){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // Setting Dialog Title
            alertDialog.setTitle("Warning! Chargeable Item");
            // Setting Dialog Message
            alertDialog.setMessage("Road marking items or text lines cannot be used with non-productive items");
            // Setting Negative "OK" Btn
            alertDialog.setNegativeButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            // Showing Alert Dialog
            alertDialog.show();
        } else {
            try {
                // 9 equals RLIC_RemovalTackCoatDrying.
                this.catid = 9;

                Intent RLIColourIntent = new Intent(this, DRSRLIColour.class);
                RLIColourIntent.putExtra("DRSID", DRSID);
                RLIColourIntent.putExtra("LOCID", this.locid);
                RLIColourIntent.putExtra("TYPE", this.typeid);
                RLIColourIntent.putExtra("CAT", this.catid);
                RLIColourIntent.putExtra("eodID", eod_id);

                startActivity(RLIColourIntent);

            } catch (Exception ex) {
                OriaLog.w("***General Exception in ScreedClick()*** \n" + ex.getMessage(), ex);
                Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
            }
        }

	}
	/**
	 * Extrusion category. Same guard and forwarding as the other colour-screen handlers.
	 */
	public void ExtrusionClick(View v) {
        if(CheckIfItemsExist(locid,true)){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // Setting Dialog Title
            alertDialog.setTitle("Warning! Chargeable Item");
            // Setting Dialog Message
            alertDialog.setMessage("Road marking items or text lines cannot be used with non-productive items");
            // Setting Negative "OK" Btn
            alertDialog.setNegativeButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            // Showing Alert Dialog
            alertDialog.show();
        } else {
            try {
                // 10 equals RLIC_Extrusion.
                this.catid = 10;

                Intent RLIColourIntent = new Intent(this, DRSRLIColour.class);
                RLIColourIntent.putExtra("DRSID", DRSID);
                RLIColourIntent.putExtra("LOCID", this.locid);
                RLIColourIntent.putExtra("TYPE", this.typeid);
                RLIColourIntent.putExtra("CAT", this.catid);
                RLIColourIntent.putExtra("eodID", eod_id);

                startActivity(RLIColourIntent);

            } catch (Exception ex) {
                OriaLog.w("***General Exception in ScreedClick()*** \n" + ex.getMessage(), ex);
                Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
            }
        }
	}
		
	/**
	 * Studs category. Same guard and forwarding as the other colour-screen handlers.
	 */
	public void StudsClick(View v) {      
        if(CheckIfItemsExist(locid,true)){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // Setting Dialog Title
            alertDialog.setTitle("Warning! Chargeable Item");
            // Setting Dialog Message
            alertDialog.setMessage("Road marking items or text lines cannot be used with non-productive items");
            // Setting Negative "OK" Btn
            alertDialog.setNegativeButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            // Showing Alert Dialog
            alertDialog.show();
        } else {
            try {
                // 11 equals RLIC_Studs.
                this.catid = 11;

                Intent RLIColourIntent = new Intent(this, DRSRLIColour.class);
                RLIColourIntent.putExtra("DRSID", DRSID);
                RLIColourIntent.putExtra("LOCID", this.locid);
                RLIColourIntent.putExtra("TYPE", this.typeid);
                RLIColourIntent.putExtra("CAT", this.catid);
                RLIColourIntent.putExtra("eodID", eod_id);

                startActivity(RLIColourIntent);

            } catch (Exception ex) {
                OriaLog.w("***General Exception in ScreedClick()*** \n" + ex.getMessage(), ex);
                Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
            }
        }
	}

	/**
	 * Non-productive category. This is the one handler whose check runs in the opposite direction
	 * from the others.
	 */
	public void NonproactiveClick(View v) {

        // Passing false asks whether any productive item, meaning one whose category is not 12,
        // exists at the location. For example, if one Longitudinal item (category 1) is already
        // recorded, this returns true and the non-productive choice is refused.
        if(CheckIfItemsExist(locid,false)){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // Setting Dialog Title
            alertDialog.setTitle("Warning! Non Productive Item");
            // Setting Dialog Message
            alertDialog.setMessage("Non-productive codes cannot be used when road marking items or text lines have been used");
            // Setting Negative "OK" Btn
            alertDialog.setNegativeButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            // Showing Alert Dialog
            alertDialog.show();
        } else {
            try {
                // 12 equals RLIC_NonProductive, the value CheckIfItemsExist treats as
                // non-productive.
                this.catid = 12;

                Intent RLIColourIntent = new Intent(this, DRSRLIColour.class);
                RLIColourIntent.putExtra("DRSID", DRSID);
                RLIColourIntent.putExtra("LOCID", this.locid);
                RLIColourIntent.putExtra("TYPE", this.typeid);
                RLIColourIntent.putExtra("CAT", this.catid);
                RLIColourIntent.putExtra("eodID", eod_id);

                startActivity(RLIColourIntent);

            } catch (Exception ex) {
                OriaLog.w("***General Exception in ScreedClick()*** \n" + ex.getMessage(), ex);
                Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
            }
        }


	}	
	/**
	 * Schedule-of-rates button. It passes the same productive guard but skips the colour screen
	 * and opens the item-select screen directly.
	 */
	public void OnSOR(View v) {
        if(CheckIfItemsExist(locid,true)){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // Setting Dialog Title
            alertDialog.setTitle("Warning! Chargeable Item");
            // Setting Dialog Message
            alertDialog.setMessage("Road marking items or text lines cannot be used with non-productive items");
            // Setting Negative "OK" Btn
            alertDialog.setNegativeButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            // Showing Alert Dialog
            alertDialog.show();
        } else {

            try {

                // CAT is sent as 0 here, not as RLIC_ScheduleOfRates (13). The SOR=1 extra is what
                // marks this request on the select screen.
                this.catid = 0;
                // SOR and SUBCAT are created as long variables so that putExtra stores them as
                // longs rather than ints. SUBCAT=0 means no sub-category is chosen.
                long sor = 1;
                long subcat=0;

                Intent DRSRLISelectIntent = new Intent(this, DRSRoadliningItemSelect.class);
                DRSRLISelectIntent.putExtra("DRSID", this.DRSID);
                DRSRLISelectIntent.putExtra("SOR", sor);
                // The select screen takes the location under the key "LOC", not "LOCID" as the
                // colour screen does. No TYPE extra is sent.
                DRSRLISelectIntent.putExtra("LOC", this.locid);
                DRSRLISelectIntent.putExtra("CAT", this.catid);
                DRSRLISelectIntent.putExtra("SUBCAT", subcat);
                DRSRLISelectIntent.putExtra("eodID", eod_id);
                startActivity(DRSRLISelectIntent);

            }  catch (Exception ex) {
                OriaLog.w("***General Exception in OnSOR()*** \n" + ex.getMessage(), ex);
                Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
            }
        }

	}

    /**
     * Paint category. It goes to the colour screen after the productive guard.
     */
    public void OnPaint(View v){

        if(CheckIfItemsExist(locid,true)){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // Setting Dialog Title
            alertDialog.setTitle("Warning! Chargeable Item");
            // Setting Dialog Message
            alertDialog.setMessage("Road marking items or text lines cannot be used with non-productive items");
            // Setting Negative "OK" Btn
            alertDialog.setNegativeButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            // Showing Alert Dialog
            alertDialog.show();
        } else {
            try {
                // 14 equals RLIC_Paint.
                this.catid = 14;

                // Unlike the other colour-screen handlers, no TYPE extra is put here. Only DRSID,
                // LOCID, CAT and eodID are sent.
                Intent RLIColourIntent = new Intent(this, DRSRLIColour.class);
                RLIColourIntent.putExtra("DRSID", DRSID);
                RLIColourIntent.putExtra("LOCID", this.locid);
                RLIColourIntent.putExtra("CAT", this.catid);
                RLIColourIntent.putExtra("eodID", eod_id);

                startActivity(RLIColourIntent);

            } catch (Exception ex) {
                OriaLog.w("***General Exception in OnPaint()*** \n" + ex.getMessage(), ex);
                Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
            }
        }
    }

    /**
     * Anti-skid category. Like OnSOR, it goes straight to the item-select screen with SOR=1 and
     * SUBCAT=0, but with its own category number.
     */
    public void OnAntiSkid(View v){
        if(CheckIfItemsExist(locid,true)){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // Setting Dialog Title
            alertDialog.setTitle("Warning! Chargeable Item");
            // Setting Dialog Message
            alertDialog.setMessage("Road marking items or text lines cannot be used with non-productive items");
            // Setting Negative "OK" Btn
            alertDialog.setNegativeButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            // Showing Alert Dialog
            alertDialog.show();
        } else {

            try {

                // 15 equals RLIC_Antiskid, so the select screen receives CAT=15 together with
                // SOR=1.
                this.catid = 15;
                long sor = 1;
                long subcat=0;

                Intent DRSRLISelectIntent = new Intent(this, DRSRoadliningItemSelect.class);
                DRSRLISelectIntent.putExtra("DRSID", this.DRSID);
                DRSRLISelectIntent.putExtra("SOR", sor);
                DRSRLISelectIntent.putExtra("LOC", this.locid);
                DRSRLISelectIntent.putExtra("CAT", this.catid);
                DRSRLISelectIntent.putExtra("SUBCAT", subcat);
                DRSRLISelectIntent.putExtra("eodID", eod_id);
                startActivity(DRSRLISelectIntent);

            } catch (Exception ex) {
                OriaLog.w("***General Exception in OnAntiSkid()*** \n" + ex.getMessage(), ex);
                Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
            }
        }
    }

    // With nonProductive true, reports whether any non-productive item exists at the location;
    // otherwise whether any productive item exists there.
    public static Boolean CheckIfItemsExist(long locid, Boolean nonProductive){
        // Starts false, so a null cursor, or rows that never match, give false. Once set to true
        // it is never reset, so one matching row decides the result.
        Boolean exists = false;
        // Fetches the DRS roadlining item rows for the location. Each row points to a
        // RoadliningItem through RoadliningItemFK, and that item carries the category.
        Cursor primaryCursor = DRSRoadliningItem.getAllCurrentDRSRLI(locid);
        if (primaryCursor != null) {
            // The do-while converts the current row before calling moveToNext. The cursor must
            // therefore already be positioned on its first row when returned, or the first read
            // happens at an invalid position. The loop does not stop at the first match; it scans
            // every row.
            do {
                DRSRoadliningItem drsrli = DRSRoadliningItem.convertCursorToDRSRLIObject(primaryCursor);
                if(drsrli != null) {
                    // Rows with a non-positive _id are skipped and do not affect the result.
                    if (drsrli._id > 0) {
                        RoadliningItem rli = new RoadliningItem();
                        // A zero foreign key means no linked RoadliningItem, so there is no
                        // category to test and the row is skipped.
                        if (drsrli.RoadliningItemFK != 0) {
                            Cursor cRLI = RoadliningItem.getRLIlForRLIFK(drsrli.RoadliningItemFK);
                            rli = RoadliningItem.convertCursorToRLIObject(cRLI);
                            // Closes the per-row lookup cursor right after converting it, so one
                            // cursor is not left open for each row while the outer cursor is still
                            // iterating.
                            if (cRLI != null) cRLI.close();
                            if (rli != null) {
                                // Example: the location holds items in categories 1 and 12. With
                                // nonProductive true, the category-12 row sets exists. With false,
                                // the category-1 row sets it. A location with only category-12
                                // items returns false when nonProductive is false.
                                if(nonProductive){
                                    if (rli.RoadliningItemCategoryFK == RLIC_NonProductive) {
                                        exists = true;
                                    }
                                } else {
                                    // Any category other than 12 counts as productive, including
                                    // category numbers with no RLIC constant.
                                    if (rli.RoadliningItemCategoryFK != RLIC_NonProductive) {
                                        exists = true;
                                    }
                                }
                            }
                        }
                    }
                }
            } while (primaryCursor.moveToNext()) ;
            // The outer cursor is closed only after the loop finishes, and only when it was
            // non-null.
            primaryCursor.close();
        }
        // The result is a boxed Boolean, which the handlers unbox directly in their if conditions.
        // It is never null because it starts as false.
        return exists;
    }
}
