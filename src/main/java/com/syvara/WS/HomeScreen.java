/*
 * Home menu activity: each screen-opening button handler launches another screen behind the
 * buttonPressed flag, so repeated taps start nothing until onResume clears it. The today and non
 * productive handlers first look up the current EOD record and pass its id on as the "eodID"
 * extra. When none exists, the non productive handler creates a timesheet and an EOD. Background
 * progress reaches the screen two ways: messages to messageHandler show or hide the info bar, and
 * onReceiveResult swaps the refresh button and progress view by status code. Back presses are
 * ignored, so the user leaves through the exit dialog or logout.
 */
package com.syvara.WS;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syvara.WS.About.AboutScreen;
import com.syvara.WS.DRS.DRS_NonProductive_List;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.EOD;
import com.syvara.WS.Database.Objects.Timesheet;
import com.syvara.WS.History.HistoryEOD_List;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Mapping.MapScreen;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.StockTake.StockTake_List;
import com.syvara.WS.System.SystemScreen;
import com.syvara.WS.Today.TodayScreen;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.VehicleChecklist.DatePickerPopup;

public class HomeScreen extends OriaActivity {

    private ImageView logo;

    /**
     * Values of Message.what handled by messageHandler: HIDEMESSAGE hides the info bar, and
     * SHOWMESSAGE shows it with text taken from the message's data bundle.
     */
    public final static int HIDEMESSAGE = 1;
    public final static int SHOWMESSAGE = 2;
    /**
     * Info bar and its text view; showInfoBar and showInfoBarNoInfo check these for null and do
     * nothing while they are unset.
     */
    private View infoBarView;
    private TextView infoText;

    /**
     * Guards against double taps opening the same screen twice. Each button handler that opens a
     * screen both checks and sets it. It is cleared in onResume and whenever a handler throws.
     */
    private boolean buttonPressed = false;

    /**
     * Result codes matched by onReceiveResult; the finished case there is written as the literal
     * 0, the same value as STATUS_FINISHED.
     */
    static private final int STATUS_ERROR = -1;
    static private final int STATUS_FINISHED = 0;
    static private final int STATUS_RUNNING = 1;

    /**
     * Created with the activity on the main thread, so it runs on the main looper. Message kinds
     * other than the two constants are ignored. For SHOWMESSAGE the bundle's "UpdateMessage"
     * string is shown, and an empty string is shown as "Updating..." instead.
     */
    public Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDEMESSAGE:
                    showInfoBarNoInfo();
                    break;
                case SHOWMESSAGE:
                    String updateMessage = msg.getData().getString("UpdateMessage");
                    if (updateMessage.equals(""))
                    {
                        showInfoBar("Updating...");
                    }
                    else
                    {
                        showInfoBar(updateMessage);
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is stored in the inherited viewID field before it is inflated;
        // allowFinish, also inherited, is set false for this screen.
        viewID = R.layout.activity_home_screen;
        setContentView(viewID);
        allowFinish = false;

        logo = (ImageView) this.findViewById(R.id.logo);
        logo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
    }

    public void startDebug() {
    }

    /**
     * Databases are closed before finish and System.exit(0), so the process ends without an open
     * database handle; System.exit stops the whole process, not only this activity. If any step
     * throws, the remaining steps are skipped and the app stays open.
     */
    public void closeApplication() {
        try {
            Database.closeDatabases();
            System.gc();
            this.finish();
            System.exit(0);
        } catch (Exception e) {
        }
    }

    /**
     * Left empty so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onResume() {
        // This runs when the user comes back from any screen a handler opened, so clearing the
        // flag here turns the buttons back on.
        super.onResume();
        System.gc();
        buttonPressed = false;

    }

    // 'refresh' button clicked
    public void onRefreshClick(View v) {
        try {
            // Clears the update manager's last check time and sets the launcher's SleepMode to 1;
            // the toast tells the user the request waits for an internet connection. This handler
            // does not check or set buttonPressed.
            OriaLauncher.updateManager.resetLastCheck();
            OriaLauncher.SleepMode = 1;
            Utils.popupToast("Update queued.  Updates will be requested when an internet connection is available.", v.getContext(), true);
        }
        catch (Exception ex)
        {
            buttonPressed = false;
            OriaLog.w("***General Exception in onRefreshClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error - Error when refresing. Please contact support. Error Text:" + ex.getMessage());
        }

    }

    public void onCloseClick(View v) {
        closeAppDialog();
    }

    /**
     * Cancelable confirmation: only Yes calls closeApplication, while No or cancelling just closes
     * the dialog.
     */
    private void closeAppDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Exit the Application?");
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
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

    /**
     * Asks for confirmation, then on Yes sets the current EOD's EODStatus and ToSend to 0 and
     * saves them through UpdateStatus. No buttonPressed guard applies to this action.
     */
    public void onResetClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setIcon(R.drawable.blue_question);
        builder.setTitle("Mark the Today records as Historic and Sent!");
        builder.setMessage("Mark the Today records as Historic and Sent, are you sure, this cannot be undone?");
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try
                {
                    EOD eod = EOD.getCurrentEOD();
                    eod.EODStatus = 0;
                    eod.ToSend = 0;
                    eod.UpdateStatus(eod);
                }
                catch (Exception ex2)

                {
                    // If showing the error dialog throws as well, the confirmation dialog is
                    // dismissed and the second failure is logged instead.
                    try {
                        OriaLog.e("***General Exception in MarkTodayAsSent()*** \n" + ex2.getMessage(), ex2);
                        Utils.showErrorDialog(HomeScreen.this, "Error - Error when marking the today records as sent. Please contact support. Error Text:" + ex2.getMessage());
                    } catch (Exception ex3) {
                        dialog.dismiss();
                        OriaLog.e("***General Exception in onMarkTodayAsSent()*** \n" + ex3.getMessage(), ex3);
                    }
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

    // 'today' button clicked
    public void onTodayClick(View v) {
        try {
            // The flag stays set after a screen starts and is cleared only by onResume or by the
            // catch block below.
            if (buttonPressed) return;
            buttonPressed = true;
            EOD eod = EOD.getCurrentEOD();
            // Without a usable current EOD (null, or an id of zero or less), the date picker opens
            // with the id of the latest EOD from getTheLastEOD(1) and AskAboutRestDay set to true.
            // Otherwise TodayScreen opens for the current EOD. Example: a current EOD with id 0
            // and a last EOD with id 42 sends eodID 42 to DatePickerPopup.
            if ((eod == null) || (eod._id <= 0))
            {
                EOD lasteod = EOD.getTheLastEOD(1);
                long eod_id = lasteod._id;
                Intent todayScreenIntent = new Intent(HomeScreen.this, DatePickerPopup.class);
                todayScreenIntent.putExtra("eodID", eod_id);
                todayScreenIntent.putExtra("AskAboutRestDay", true);
                startActivity(todayScreenIntent);
            }
            else
            {
                Intent todayScreenIntent = new Intent(HomeScreen.this, TodayScreen.class);
                todayScreenIntent.putExtra("eodID", eod._id);
                startActivity(todayScreenIntent);
            }
        }
        catch (Exception ex)
        {
            buttonPressed = false;
            OriaLog.w("***General Exception in onTodayClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error - Error when opening the today screen. Please contact support. Error Text:" + ex.getMessage());
        }
    }

    // 'history' button clicked
    public void onHistoryClick(View v) {
        try {
            if (buttonPressed) return;
            buttonPressed = true;
            EOD eod = EOD.getCurrentEOD();
            Intent historyScreenIntent = new Intent(HomeScreen.this, HistoryEOD_List.class);
            // eodID is added only when a current EOD exists; unlike the today handler, an id of
            // zero or less is passed on as it is.
            if (eod != null) historyScreenIntent.putExtra("eodID", eod._id);
            startActivity(historyScreenIntent);
        }
        catch (Exception ex)
        {
            buttonPressed = false;
            OriaLog.w("***General Exception in onHistoryClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error - Error when opening the history screen. Please contact support. Error Text:" + ex.getMessage());
        }
    }

    // 'system' button clicked
    public void onSystemClick(View v) {
        try {
            // Same guard as the other handlers, written as an if block; this intent is built from
            // the view's context rather than the activity.
            if (!buttonPressed) {
                buttonPressed = true;
                Intent serverScreenIntent = new Intent(v.getContext(), SystemScreen.class);
                startActivity(serverScreenIntent);
            }
        }
        catch (Exception ex)
        {
            buttonPressed = false;
            OriaLog.w("***General Exception in onSystemClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error - Error when opening system screen. Please contact support. Error Text:" + ex.getMessage());
        }
    }

    // 'stock take' button clicked
    public void onStockTakeClick(View v) {
        try {
            // Same guard and context use as onSystemClick, opening the stock take list instead.
            if (!buttonPressed) {
                buttonPressed = true;
                Intent serverScreenIntent = new Intent(v.getContext(), StockTake_List.class);
                startActivity(serverScreenIntent);
            }
        }
        catch (Exception ex)
        {
            buttonPressed = false;
            OriaLog.w("***General Exception in onSystemClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error - Error when opening system screen. Please contact support. Error Text:" + ex.getMessage());
        }
    }

    // 'about' button clicked
    public void onAboutClick(View v) {
        try {
            if (!buttonPressed) {
                buttonPressed = true;
                Intent aboutScreenIntent = new Intent(HomeScreen.this, AboutScreen.class);
                startActivity(aboutScreenIntent);
            }
        }
        catch (Exception ex)
        {
            buttonPressed = false;
            OriaLog.w("***General Exception in onAboutClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error - Error when opening the about screen. Please contact support. Error Text:" + ex.getMessage());
        }
    }

    // 'non productive' button clicked
    public void onNonProductiveClick(View v) {
        try {
            if (buttonPressed) return;
            buttonPressed = true;
            EOD eod = EOD.getCurrentEOD();
            // A null EOD or an id of zero or less creates a new one here. The timesheet is inserted
            // first because the new EOD is tied to its id, which is narrowed from long to int.
            if ((eod == null) || (eod._id <= 0))
            {
                String TSGUID = Timesheet.InsertNewTimesheet();
                Timesheet ts = Timesheet.getTimesheetForGUID(TSGUID);
                int tsid = (int) ts._id;
                eod = EOD.InsertNewEOD(tsid);
            }
            // Whether it was found or just created, eod now holds the record whose id is passed
            // on.
            Intent NonProductiveDRSScreenIntent = new Intent(HomeScreen.this, DRS_NonProductive_List.class);
            NonProductiveDRSScreenIntent.putExtra("eodID", eod._id);
            startActivity(NonProductiveDRSScreenIntent);
        }
        catch (Exception ex)
        {
            buttonPressed = false;
            OriaLog.w("***General Exception in onTodayClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error - Error when opening the today screen. Please contact support. Error Text:" + ex.getMessage());
        }
    }

    // 'help' button clicked
    public void onHelpClick(View v) {
    }

    // 'Maps' button clicked
    public void onMapsClick(View v) {
        try {
            if (!buttonPressed) {
                buttonPressed = true;
                Intent mapScreenIntent = new Intent(HomeScreen.this, MapScreen.class);
                startActivity(mapScreenIntent);
            }
        }
        catch (Exception ex)
        {
            buttonPressed = false;
            OriaLog.w("***General Exception in onMapsClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error - Error when opening maps screen. Please contact support. Error Text:" + ex.getMessage());
        }
    }

    // 'Logout' button clicked
    public void onLogoutClick(View v) {
        try {
            // redirect user to login screen
            if (!buttonPressed) {
                // CLEAR_TOP removes any activities above an existing LoginScreen in the task
                // instead of stacking a new one. The user is cleared and this screen finished
                // after the start call, and the flag is not reset because this activity ends.
                buttonPressed = true;
                Intent intent = new Intent(v.getContext(), LoginScreen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                v.getContext().startActivity(intent);
                OriaLauncher.user = null;
                this.finish();
            }
        }
        catch (Exception ex)
        {
            buttonPressed = false;
            OriaLog.w("***General Exception in onLogoutClick()*** \n" + ex.getMessage(), ex);
            Utils.showErrorDialog(v.getContext(), "Error - Error when opening logout screen. Please contact support. Error Text:" + ex.getMessage());
        }
    }

    /**
     * Posts to the UI thread so it can be called from any thread; infotext is copied into a final
     * local so the anonymous Runnable can read it.
     */
    private void showInfoBar(String infotext) {
        final String it = infotext;
        runOnUiThread(new Runnable() {
            public void run() {
                if(infoBarView != null && infoText != null) {
                    infoBarView.setVisibility(View.VISIBLE);
                    infoText.setText(it);
                }
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar also gives up its layout space.
     */
    private void showInfoBarNoInfo() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (infoBarView != null)
                    infoBarView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * true means a refresh is running, so the refresh button is hidden and the progress view
     * shown; false swaps them back.
     */
    private void updateRefreshStatus(boolean refreshStatus) {
        findViewById(R.id.btn_title_refresh).setVisibility(refreshStatus ? View.GONE : View.VISIBLE);
        findViewById(R.id.title_refresh_progress).setVisibility(refreshStatus ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps a status code to the refresh indicator: running shows progress, while 0 and errors
     * bring back the button. Any other code changes nothing.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            case STATUS_RUNNING:
                updateRefreshStatus(true);
                break;

            case 0:
                updateRefreshStatus(false);
                break;

            case STATUS_ERROR:
                // Error reported, show as a toast.
                updateRefreshStatus(false);
                // The bundle's EXTRA_TEXT is formatted into the toast_sync_error string, so
                // resultData must be non-null for an error result.
                final String errorText = getString(R.string.toast_sync_error, resultData.getString(Intent.EXTRA_TEXT));
                Toast.makeText(this, errorText, Toast.LENGTH_LONG).show();
                break;
        }
    }

}
