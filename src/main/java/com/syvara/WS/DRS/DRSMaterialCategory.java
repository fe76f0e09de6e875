/*
 * Shows a menu of material categories for one DRS record and sends each button to another screen,
 * passing along the DRS id and end-of-day id that onCreate reads from the launching intent. Screed
 * and Paint open their own screens. The spray rib, studs, anti-skid and other buttons all open
 * DRSMaterialSelect and differ only in TypeFK. The screen can also close the whole application,
 * open the vehicle checklist, and send the end-of-day records through BackgroundOutbox after a
 * confirmation dialog. An info bar and a refresh indicator can be driven through messageHandler
 * and onReceiveResult.
 */
package com.syvara.WS.DRS;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.syvara.WS.Background.BackgroundOutbox;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.VehicleChecklist.VehicleSelectionList;

public class DRSMaterialCategory extends OriaActivity {

    /**
     * Read from the "DRSID" extra in onCreate; keeps the field default 0 when the intent carries
     * no extras, and is forwarded by every navigation handler.
     */
    private long drsid;
    /**
     * Starts at -1 and is replaced from the "eodID" extra; Bundle.getLong yields 0 when extras
     * exist but that key is absent, so -1 only survives when there are no extras at all.
     */
    private long eod_id = -1;

    /**
     * Info bar container and its text; showInfoBar needs both to be non-null and showInfoBarNoInfo
     * needs the container before either changes anything.
     */
    private View infoBarView;
    private TextView infoText;

    /**
     * Result codes matched in onReceiveResult; any other code matches no case there and is
     * ignored.
     */
    private static final int STATUS_RUNNING   = 1;
    private static final int STATUS_FINISHED  = 0;
    private static final int STATUS_ERROR     = -1;


    /**
     * msg.what values for messageHandler: HIDEMESSAGE collapses the info bar, SHOWMESSAGE shows
     * the "UpdateMessage" string taken from the message's data bundle.
     */
    public static final int HIDEMESSAGE = 1;
    public static final int SHOWMESSAGE = 2;

    /**
     * Only dispatches on msg.what; the view changes themselves happen in showInfoBar and
     * showInfoBarNoInfo, which post them with runOnUiThread.
     */
    public Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case HIDEMESSAGE:
                    showInfoBarNoInfo();
                    break;

                case SHOWMESSAGE:
                    Bundle bundle = msg.getData();
                    String theMessage = bundle.getString("UpdateMessage");
                    // An empty message falls back to the generic "Updating..." text rather than
                    // showing a blank bar.
                    if (theMessage.equals("")) {
                        showInfoBar("Updating...");
                    } else {
                        showInfoBar(theMessage);
                    }
                    break;


            }
        }
    };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        viewID = R.layout.activity_drsmaterialcategory_screen;
		setContentView(viewID);
        Bundle extras = getIntent().getExtras();
        // Without extras both ids keep their defaults (drsid 0, eod_id -1), and those defaults are
        // still forwarded by every button handler.
        if (extras != null) {
            drsid = extras.getLong("DRSID");
            eod_id = extras.getLong("eodID");
        };

    }


    public void startDebug() {
    }

    /**
     * Database handles are closed before System.exit(0) ends the process, and finish() runs first
     * so the activity is removed from the stack.
     */
    public void closeApplication() {
        Database.closeDatabases();
        System.gc();
        finish();
        System.exit(0);
    }

// ----------------------------------------------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        // hardware back button is disabled
    }
// ----------------------------------------------------------------------------------------------------------------
    public void onBackClick(View v) {
        // This on-screen button stands in for the hardware back key, which onBackPressed ignores.
        finish();
    }

// ----------------------------------------------------------------------------------------------------------------
    public void onCloseAllClick(View v) {
        // FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an existing DRSMaterial_List in
        // the task, so this jumps back to that list instead of stacking another copy. With
        // standard launch mode the list is then recreated from this intent, so both ids are passed
        // again.
        Intent PaintIntent = new Intent(getApplicationContext(),DRSMaterial_List.class);
        PaintIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PaintIntent.putExtra("eodID", eod_id);
        PaintIntent.putExtra("DRSID", drsid);
        startActivity(PaintIntent);
    }
// ----------------------------------------------------------------------------------------------------------------
    public void onResume() {
         super.onResume();
        System.gc();
    }
// ----------------------------------------------------------------------------------------------------------------
    public void onCloseClick(View v) {
        // Any exception while building or showing the confirmation dialog is logged and reported
        // in an error dialog instead of ending the screen.
        try {
            closeAppDialog();
        } catch (Exception ex) {
            OriaLog.w("***General Exception in onCloseClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error when closing screen, please check logs");
        }

    }

// ----------------------------------------------------------------------------------------------------------------
    private void closeAppDialog() {
        // Cancelable, so tapping outside or pressing back only dismisses it; only the Yes button
        // reaches closeApplication.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Exit the Application?");
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        closeApplication();
                    }
                });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }
// ----------------------------------------------------------------------------------------------------------------

    public void ScreedClick(View v) {
        try {
            // Screed has its own screen instead of going through DRSMaterialSelect, and it
            // receives only the two ids.
            Intent ScreedIntent = new Intent(this, DRSMaterialScreed.class);
            ScreedIntent.putExtra("eodID", eod_id);
            ScreedIntent.putExtra("DRSID", drsid);
            startActivity(ScreedIntent);
        } catch (Exception ex) {
            OriaLog.w("***General Exception in ScreedClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
        }

    }
// ----------------------------------------------------------------------------------------------------------------
    public void PaintClick(View v) {
        try {
            Intent PaintIntent = new Intent(this, DRSMaterialPaint.class);
            PaintIntent.putExtra("eodID", eod_id);
            PaintIntent.putExtra("DRSID",drsid);
            startActivity(PaintIntent);
        } catch (Exception ex) {
            OriaLog.w("***General Exception in paintClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
        }

    }
// ----------------------------------------------------------------------------------------------------------------
    public void SprayRibClick(View v) {
        // Declared long so putExtra stores long extras, which DRSMaterialSelect has to read with
        // getLong. TypeFK 2 is the only value that sets this button apart from the other
        // DRSMaterialSelect buttons; ColourFK and PaintCatFK are 0.
        long TypeFK = 2;
        long ColourFK = 0;
        long PaintCatFK = 0;
        try {
            Intent SprayRibIntent = new Intent(this, DRSMaterialSelect.class);
            SprayRibIntent.putExtra("TypeFK", TypeFK);
            SprayRibIntent.putExtra("ColourFK", ColourFK);
            SprayRibIntent.putExtra("PaintCatFK", PaintCatFK);
            SprayRibIntent.putExtra("DRSID", drsid);
            SprayRibIntent.putExtra("eodID", eod_id);
            startActivity(SprayRibIntent);
        } catch (Exception ex) {
            OriaLog.w("***General Exception in SprayRibClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
        }
    }

// ----------------------------------------------------------------------------------------------------------------
    public void StudsClick(View v) {
        // Same pattern as SprayRibClick, differing only in TypeFK 4.
        long TypeFK = 4;
        long ColourFK = 0;
        long PaintCatFK = 0;
        try {
            Intent StudsIntent = new Intent(this, DRSMaterialSelect.class);
            StudsIntent.putExtra("TypeFK", TypeFK);
            StudsIntent.putExtra("ColourFK", ColourFK);
            StudsIntent.putExtra("PaintCatFK", PaintCatFK);
            StudsIntent.putExtra("DRSID", drsid);
            StudsIntent.putExtra("eodID", eod_id);
            startActivity(StudsIntent);
        } catch (Exception ex) {
            OriaLog.w("***General Exception in StudsClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
        }
    }
// ----------------------------------------------------------------------------------------------------------------
    public void AntiSkidClick(View v) {
        // Same pattern as SprayRibClick, differing only in TypeFK 5.
        long TypeFK = 5;
        long ColourFK = 0;
        long PaintCatFK = 0;
        try {
            Intent AntiSkidIntent = new Intent(this, DRSMaterialSelect.class);
            AntiSkidIntent.putExtra("TypeFK", TypeFK);
            AntiSkidIntent.putExtra("ColourFK", ColourFK);
            AntiSkidIntent.putExtra("PaintCatFK", PaintCatFK);
            AntiSkidIntent.putExtra("DRSID", drsid);
            AntiSkidIntent.putExtra("eodID", eod_id);
            startActivity(AntiSkidIntent);
        } catch (Exception ex) {
            OriaLog.w("***General Exception in AntiSkidClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
        }
    }
    // ----------------------------------------------------------------------------------------------------------------
    public void OtherClick(View v) {
        // Same pattern as SprayRibClick, differing only in TypeFK 6.
        long TypeFK = 6;
        long ColourFK = 0;
        long PaintCatFK = 0;
        try {
            Intent OtherIntent = new Intent(this, DRSMaterialSelect.class);
            OtherIntent.putExtra("TypeFK", TypeFK);
            OtherIntent.putExtra("ColourFK", ColourFK);
            OtherIntent.putExtra("PaintCatFK", PaintCatFK);
            OtherIntent.putExtra("DRSID", drsid);
            OtherIntent.putExtra("eodID", eod_id);
            startActivity(OtherIntent);
        } catch (Exception ex) {
            OriaLog.w("***General Exception in OtherClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
        }
    }

    // ----------------------------------------------------------------------------------------------------------------
    public void onVCClick(View v) {
        try {
            Intent checkListIntent = new Intent(this, VehicleSelectionList.class);
            // A real click passes a view and marks the launch with FromBaseScreen. A null v, as
            // from a direct call, sets NoCheckLists instead. Only the end-of-day id is forwarded,
            // not the DRS id.
            if (v != null) {
                checkListIntent.putExtra("FromBaseScreen", true);
            } else {
                checkListIntent.putExtra("NoCheckLists", true);
            }
            checkListIntent.putExtra("eodID", eod_id);
            startActivity(checkListIntent);
        } catch (Exception ex) {
            OriaLog.w("***General Exception in onVCClick()*** \n" + ex.getMessage(), ex);
            // Uses the activity as the context rather than v.getContext() because v may be null
            // here.
            Utils.showErrorDialog(this, "Error when opening screen, please check logs");
        }
    }
    //-----------------------------------------------------------------------------------------------------------------

    public void onSendClick(View v) {

        try {
            // Only shows the confirmation; the actual send happens in the dialog's Yes handler.
            sendEODDialog(v);
        } catch (Exception ex) {
            OriaLog.w("***General Exception in onSendClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error when sending EOD, please check logs");
        }
    }

    //-----------------------------------------------------------------------------------------------------------------
    private void sendEODDialog(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setIcon(android.R.drawable.alert_light_frame);
        builder.setTitle("Send the records now?");
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // goHome runs only after sendEOD returns normally. If sendEOD throws, the
                        // user stays on this screen and sees a dialog titled with the failure and
                        // the exception's message.
                        try {
                            sendEOD();
                            dialog.dismiss();
                            goHome();
                        } catch (Exception ex) {
                            dialog.dismiss();
                            showErrorForSend("Error sending End of Day!", ex.getMessage());
                        }
                    }
                });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The Close button has a null listener, so pressing it just dismisses the dialog.
     */
    private void showErrorForSend(String errorTitle, String error) {
        new AlertDialog.Builder(this)
                .setTitle(errorTitle)
                .setMessage(error)
                .setNeutralButton("Close", null)
                .show();
    }

    //-----------------------------------------------------------------------------------------------------------------
    private void sendEOD() throws Exception {
        // On failure this logs, shows a generic error dialog and rethrows. A failed send therefore
        // shows this dialog and also the titled one from the catch in sendEODDialog.
        try {
            BackgroundOutbox.postEOD(0);
        }
        catch (Exception ex) {
            OriaLog.w("Error when building EOD\n" + ex.getMessage(), ex);
            Utils.showErrorDialog(this, "Error when sending EOD, please check logs");
            throw ex;
        }

    }

    private void goHome() {
        Utils.goHome(this);
    }


    /**
     * Can be called off the main thread because the view changes are posted to the UI thread.
     * Nothing changes while infoBarView or infoText is null.
     */
    private void showInfoBar(final String infotext) {
        // We contain the string in a final variable so we can update it in the UI thread
        final String text = infotext;
        runOnUiThread( new Runnable() {
            @Override
            public void run() {
                if (infoBarView != null && infoText != null) {
                    infoBarView.setVisibility(View.VISIBLE);
                    infoText.setText(text);
                }
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so the bar takes no layout space until showInfoBar makes it
     * visible again.
     */
    private void showInfoBarNoInfo() {
        runOnUiThread( new Runnable() {
            @Override
            public void run() {
                if (infoBarView != null) {
                    infoBarView.setVisibility(View.GONE);
                }
            }
        });
    }

    //-----------------------------------------------------------------------------------------------------------------
    private void updateRefreshStatus(boolean refresh) {
        // When refresh is true the refresh button is hidden and the progress view shown; when
        // false both are reversed, so one of the two is visible at a time.
        findViewById(R.id.btn_title_refresh).setVisibility(refresh ? View.GONE : View.VISIBLE);
        findViewById(R.id.title_refresh_progress).setVisibility(refresh ? View.VISIBLE : View.GONE);
    }

    //-----------------------------------------------------------------------------------------------------------------
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Example: STATUS_RUNNING (1) shows the progress view, and STATUS_FINISHED (0) restores
        // the button. STATUS_ERROR (-1) restores the button and also toasts the Intent.EXTRA_TEXT
        // from resultData formatted into toast_sync_error. A code such as 2 matches no case and
        // changes nothing.
        switch (resultCode) {
            case STATUS_RUNNING:
                updateRefreshStatus(true);
                break;

            case STATUS_FINISHED:
                updateRefreshStatus(false);
                break;

            case STATUS_ERROR:
                updateRefreshStatus(false);
                // Error happened during sync, show as toast.
                String errorText = getString(R.string.toast_sync_error, resultData.getString(Intent.EXTRA_TEXT));
                Toast.makeText(this, errorText, Toast.LENGTH_LONG).show();
                break;
        }
    }

}
