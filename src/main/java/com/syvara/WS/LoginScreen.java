/*
 * Shows the locally stored users as a selectable list, lets the operator pick one and enter a
 * password, and checks that password against the hash stored for that user before moving on to
 * HomeScreen. onCreate starts the background service, wires the widgets and fills the list through
 * getData. Tapping a row switches to the password panel and sets logonName, which Logon then
 * reads. Blocking work runs on a worker thread and reports back through handler, which dismisses
 * the progress dialog and updates the screen on the main thread. That work is either a server
 * refresh of the user list or a first-time data download. The flags refreshClickStatus and
 * loginAttemptStatus stop either action from being started twice.
 */
package com.syvara.WS;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.syvara.WS.Background.BackgroundService;
import com.syvara.WS.Background.Comms.DataManager;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.Objects.OriaUser;
import com.syvara.WS.System.SystemScreen;
import com.syvara.WS.Updates.UpdateManager;
import com.syvara.WS.Utils.SimpleCrypto;
import com.syvara.WS.Utils.Utils;

public class LoginScreen extends OriaListActivity implements Runnable {

	/**
	 * Kept static; closeApplication passes this same intent to stopService to stop the service
	 * that onCreate started.
	 */
	public static Intent bgService;
	/**
	 * Static so that at most one forced-logout alert is up at a time, even if deauth runs again on
	 * another LoginScreen instance before the first alert is acknowledged.
	 */
	private static boolean showingDeauth = false;
	
	private Button LogonButton;
	private EditText PasswordText;
	private LinearLayout loginas;
	private ListView list;
	private ImageView icon;
	private TextView userName;
	private TextView userFullName;
	private TextView welcomeMessage;
	private ProgressDialog loginDialog;
	private ProgressDialog updateDialog;
	private ImageView logo;
	private String logonName;
	/**
	 * Message codes posted to handler. UPDATE_DONE comes from run after the first-time download.
	 * The REFRESH_DONE codes come from the refresh worker, chosen from the result of
	 * DataManager.getUsers.
	 */
	private final int UPDATE_DONE = 1;
	private final int REFRESH_DONE_OK = 2;
	private final int REFRESH_DONE_NO_AUTH = 3;
	private final int REFRESH_DONE_NO_SIGNAL = 4;
	/**
	 * True while a refresh is running; set in onRefreshClick and cleared by each refresh branch of
	 * handler, so extra refresh taps are ignored until the result arrives.
	 */
	private boolean refreshClickStatus = false;
	
	/**
	 * Set when Logon starts checking and reset only after logonFailed, so once a check has
	 * succeeded any further Logon call does nothing.
	 */
	private boolean loginAttemptStatus = false;
	/**
	 * Read from the launching intent's "Forced" extra and left false when there are no extras;
	 * when true, onCreate calls deauth.
	 */
	private boolean forced = false;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
		// Start the background service.
		LoginScreen.bgService = new Intent("com.syvara.WS.Background.BACKGROUND_SERVICE");
		// Restricting the intent to this package makes it explicit, which newer Android versions
		// require for startService.
		LoginScreen.bgService.setPackage(getPackageName());
		this.startService(bgService);
		
		this.viewID = R.layout.activity_logon_screen;
		this.setContentView(this.viewID);
				
		Bundle extras = getIntent().getExtras();
		if(extras != null)
		{
			this.forced = extras.getBoolean("Forced");
		}
		
		try { // Allow the update manager to check for updates from now on.
			UpdateManager.allowUpdateCheck = true;
		} catch (Exception ex) {  }
		
		
		this.PasswordText = (EditText) this.findViewById(R.id.password);
		this.LogonButton = (Button) this.findViewById(R.id.logonbutton);
		this.loginas = (LinearLayout) this.findViewById(R.id.loginas);
		this.list = (ListView) this.findViewById(android.R.id.list);
		this.icon = (ImageView) this.findViewById(R.id.RowIcon);
		this.userName = (TextView) this.findViewById(R.id.toptext);
		this.userFullName = (TextView) this.findViewById(R.id.bottomtext);
		this.welcomeMessage = (TextView) this.findViewById(R.id.welcome_message);
		this.logo = (ImageView) this.findViewById(R.id.logo);
		
		LogonButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Logon(view);
			}
		});
		
		PasswordText.setOnKeyListener(new EditText.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on key down keeps the matching key-up from starting a second
                // attempt; returning false still lets the field handle the key itself.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                	 hideKeyboard();
                	 Logon(v);
                }
                return false;
            }
        });
		
		PasswordText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View view, boolean hasFocus) {
				// The field is emptied each time it gains focus, so text left from an earlier
				// attempt is never reused.
				if(hasFocus) {
					EditText et = (EditText) view;
					et.setText("");
				}
			}
		});
		
		logo = (ImageView) this.findViewById(R.id.logo);
		// A long press on the logo opens SystemScreen; a plain tap shows the device info dialog.
		logo.setOnLongClickListener(new View.OnLongClickListener() {

			public boolean onLongClick(View v) {
				Intent serverScreenIntent = new Intent(v.getContext(), SystemScreen.class);
				startActivity(serverScreenIntent);
				return true;			
			}
			
		});
		
		logo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				infoDialog(v);
			}
		});
		
		// Initialize the data.
		getData();
	
		// A forced relaunch clears the logged-in user and shows the reason through deauth, after
		// the list has been filled.
		if(this.forced)
		{
			deauth();
		}
		
		hideKeyboard();
	}
	
	
	/**
	 * Called when a forced log out was requested.
	 */
	public void deauth()
	{
		// Posting to the UI thread lets deauth be called from any thread, since the alert has to
		// be built on the main thread.
		runOnUiThread(new Runnable() {
			public void run() {
				
				// Does nothing when no one is logged in. The name is saved for the message, then
				// the user is cleared at once, before the alert is shown. So if an alert is
				// already up, the user is still logged out but no second alert appears.
				if(OriaLauncher.user!=null)
				{
					String user = OriaLauncher.user.userName;
					OriaLauncher.user = null;
					
					if(!showingDeauth)
					{
						showingDeauth = true;
						AlertDialog.Builder ab = new AlertDialog.Builder(LoginScreen.this);
						ab.setIcon(R.drawable.oriaicon);
						ab.setTitle("Authentication Failure");
						ab.setMessage("Authentication Failed for " + user + ".\nForcing Log Out.");
						ab.setPositiveButton("OK", new DialogInterface.OnClickListener(){
							public void onClick(DialogInterface dialog, int which) {
								OriaLauncher.user = null;
								dialog.dismiss();
								showingDeauth = false;
							}
						});
						// Not cancelable, so OK is the only way out, and OK is what resets
						// showingDeauth; a back press cannot leave the flag stuck at true.
						ab.setCancelable(false);
						AlertDialog alert = ab.create();
						alert.show();
					}
				}
			}
		});
	}
	
	
	/**
	 * Returns from the password panel to the user list, the same as the back button.
	 */
	public void onCancelClick(View v) {
		hideKeyboard();
		showUsers();
	}
	
	/**
	 * Builds a "Device Info" dialog that shows the package name, the version name with its build
	 * number, and a device identifier.
	 */
	public void infoDialog(View v)
	{
		Context mContext = v.getContext();
	    Dialog dialog = new Dialog(mContext);
	 
	    dialog.setContentView(R.layout.dialog_info_popup);
	    dialog.setTitle("Device Info");
	    
	    TextView text = (TextView) dialog.findViewById(R.id.infotext);
	    Context ctx = getBaseContext();
	    
	    TelephonyManager tManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE); 
		
		String infoText = "";
		try {
		    // If the package lookup fails, only the two application lines are missing; the dialog
		    // still opens.
		    PackageInfo manager = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
		    int currentVersion = manager.versionCode;
		    
		    // For example, versionName "2.1" with versionCode 37 gives "2.1[Build 37]".
		    String currentVersionString = manager.versionName + "[Build " + Integer.toString(currentVersion) + "]";
			
		    infoText += "Application Name: " + manager.applicationInfo.packageName + "\n";
		    infoText += "Application Version: " + currentVersionString + "\n";
		} catch (PackageManager.NameNotFoundException e) {
		    e.printStackTrace();
		}
		
		String DeviceID = "";
		if(tManager != null)
		{
			// getDeviceId may return null; the empty string then triggers the fallback to the
			// secure ANDROID_ID setting, and if that is also missing the text reports the ID as
			// unknown.
			String dDeviceID = tManager.getDeviceId();
			if(dDeviceID!=null) DeviceID = dDeviceID;
		}
		
		if(DeviceID.equals("")) //If we know the ID, this wont be executed.
		{
			String dDeviceID = Settings.Secure.getString(ctx.getContentResolver(),Settings.Secure.ANDROID_ID); 
			if(dDeviceID!=null) DeviceID = dDeviceID;
		}
		
		if(!DeviceID.equals(""))
		{
			infoText += "Device ID: " + DeviceID;
		}
		else
		{
			infoText += "Device ID: UNKNOWN.  Contact Acme Support.";
		}
		
	    text.setTextColor(Color.BLACK);
	    text.setText(infoText);
	    
	    ImageView image = (ImageView) dialog.findViewById(R.id.infoimage);
	    image.setImageResource(R.drawable.oriaicon);
	    
	    dialog.show();
	    
	    hideKeyboard();
	}
	
	/**
	 * Pulls the user list from the server on a worker thread. A progress dialog stays up until
	 * handler receives one of the REFRESH_DONE codes.
	 */
	public void onRefreshClick(View v)
	{
		try {
			if(!this.refreshClickStatus)
			{
				this.refreshClickStatus = true;
				// Indeterminate and not cancelable (the last two arguments), so only handler
				// dismisses it.
				this.updateDialog = ProgressDialog.show(this, "", "Refreshing, Please wait.", true,false);
				updateDialog.show();
				Runnable updateRunnable = new Runnable() {
	
					public void run() {
						
						try {
							OriaLog.i("Login refresh requested");
							
							// A result of 1 means the users were refreshed, 0 that the device user
							// is not valid, and any other value is treated as no signal. The
							// cursor from getAllUsers is closed straight away; the visible list is
							// rebuilt later by getData on the main thread.
							int userAuthStatus = DataManager.getUsers(0L, LoginScreen.this, true);
							Cursor usersCursor = OriaUser.getAllUsers();
							if (usersCursor != null && !usersCursor.isClosed()) usersCursor.close();
							if(userAuthStatus == 1)
							{
								//Success
								handler.sendEmptyMessage(REFRESH_DONE_OK);
							}
							else if(userAuthStatus == 0)
							{
								//Invalid device user
								handler.sendEmptyMessage(REFRESH_DONE_NO_AUTH);
							}
							else
							{
								//No data
								handler.sendEmptyMessage(REFRESH_DONE_NO_SIGNAL);
							}
						} 
						catch (Exception ex) 
						{
							// An exception is reported as no signal, so handler still dismisses
							// the dialog and resets refreshClickStatus.
							OriaLog.e("Error on login refresh thread", ex);
							handler.sendEmptyMessage(REFRESH_DONE_NO_SIGNAL);
						}
					}
					
				};
				Thread thread = new Thread(updateRunnable);
				thread.start();
			}
		}catch (Exception ex) 
		{
			OriaLog.e("Error on login refresh click", ex);
		}	
		
		hideKeyboard();
	}
	
	public void onCloseClick(View v) {
		closeApplication();
	}
	
	/**
	 * Stops background updates first and then the service, closes the databases, finishes the
	 * activity and ends the whole process with System.exit.
	 */
	public void closeApplication() {
		BackgroundService.stopUpdates();
		stopService(bgService); //Kill the service.
		
		Database.closeDatabases();		
		System.gc();
		finish();
		System.exit(0);
	}
	
	@Override
	public void onBackPressed() {
		hideKeyboard();
		showUsers();
	}
	
	/**
	 * Switches from the password panel back to the user list and empties logonName, so Logon shows
	 * "Please Select A User" until a row is tapped again.
	 */
	private void showUsers()
	{
		if (loginas != null) loginas.setVisibility(View.GONE);
		if (list != null) list.setVisibility(View.VISIBLE); 
		logonName = "";
		welcomeMessage.setVisibility(View.VISIBLE);
		
		hideKeyboard();
	}
	
	/**
	 * Uses the password field's window token, so PasswordText must already be assigned; onCreate
	 * assigns it before its own call here.
	 */
	protected void hideKeyboard() {
		InputMethodManager mgr = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(PasswordText.getWindowToken(), 0);
	}
	
	/**
	 * Adds one list item per stored user, with the user name as title and first plus last name as
	 * description. getData only appends, so callers that rebuild the list clear listAdapter first,
	 * as handler does. The cursor is closed and the field nulled on every path.
	 */
	@Override
	protected void getData() {

		if (primaryCursor != null)
		{
			if (!primaryCursor.isClosed()){ primaryCursor.close(); } 
			primaryCursor = null;
		}
		
		primaryCursor = OriaUser.getAllUsers();
		
		if (primaryCursor!=null)
		{
			// The first row is read before any moveToNext, so the cursor must already sit on a row
			// when it reaches this loop; a count of zero skips the loop.
			if (primaryCursor.getCount() > 0)
			{
				do
				{
					OriaUser user = OriaUser.convertCursorToUser(primaryCursor);
					
					long itemID = user._id;
					String _userName = user.userName;
					String userDescription = user.userFirstName + " " + user.userLastName;
					String imageResourceName = "drawable/user_row_icon";
					
					OriaListItem item = new OriaListItem();
					item._rowLayoutID = R.layout.tworowwithiconlayoutselectable;
					item.itemID = itemID;
					item.iconResourceName = imageResourceName;
					item.itemName = _userName;
					item.itemDescription = userDescription;
								
					listAdapter.add(item);
				} while(primaryCursor.moveToNext());
			} 
		}
		
		if(primaryCursor!=null)
		{
			primaryCursor.close();
		}
		primaryCursor = null;
		
		// Refresh the display.
		listAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Compares SimpleCrypto.md5 of the entered password with the UserPasswordHash of each row that
	 * getUserDetails returns for logonName. The first match calls logonSuccess. No match, an empty
	 * password or a lookup exception calls logonFailed and allows another attempt.
	 */
	public void Logon(View view)
	{
		if(!this.loginAttemptStatus)
		{
			this.loginAttemptStatus = true;
			
			if (logonName.equals(""))
			{
				Utils.popupToast("Please Select A User", view.getContext(), true);
			}
			else
			{
				//Check Password Here!
				String password = PasswordText.getText().toString();
				
				// Line breaks are removed from both values, so an Enter key press that reached the
				// text does not make the comparison fail; the cleaned password is written back to
				// the field.
				logonName = logonName.replace("\n", "");
				logonName = logonName.replace("\r", "");
				
				password = password.replace("\n","").replace("\r", "");
				PasswordText.setText(password);
				
				if(!logonName.equals("") && !password.equals(""))
				{
					// secondaryCursor is a shared field, so it is reset here and closed and nulled
					// on both the success and the failure path before Logon leaves.
					secondaryCursor = null;
					try { secondaryCursor = OriaUser.getUserDetails(logonName); } 
					catch (Exception ex) { secondaryCursor = null; }
					if (secondaryCursor!=null)
					{
						if (secondaryCursor.getCount() > 0)
						{
							// Several rows can come back for one name; any row whose hash matches
							// is accepted.
							do
							{
								// Compare the stored hash with the hash of the entered password.
								String passwordHash = secondaryCursor.getString(secondaryCursor.getColumnIndex("UserPasswordHash"));
								String checkPassword = SimpleCrypto.md5(password);
								
								if (checkPassword.equals(passwordHash))
								{
									// Success, load the main menu.
									secondaryCursor.close();
									secondaryCursor = null;
									
									if(primaryCursor != null && !primaryCursor.isClosed()) primaryCursor.close();
									primaryCursor = null;
									
									logonSuccess();
									return;
								}
							} while(secondaryCursor.moveToNext());
						}
					}
					if (secondaryCursor != null)
					{ 
						secondaryCursor.close(); 
					}
					secondaryCursor = null;
				}
				logonFailed();
				loginAttemptStatus = false;
			}
		}
	}

	/**
	 * Stores the chosen user in OriaLauncher.user, where other code finds the logged-in user. Then
	 * it either opens HomeScreen at once or, when DataManager reports that first-time data is
	 * needed, shows a progress dialog and runs this activity's run method on a new thread.
	 * Exceptions are only logged.
	 */
	public void logonSuccess()
	{
		try
		{
			EditText _PasswordText = (EditText) this.findViewById(R.id.password);
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(_PasswordText.getWindowToken(), 0);
			
			OriaLauncher.user = OriaUser.getUser(logonName);
			if(OriaLauncher.user != null)
			{ 
				OriaLog.i("Logon Success for user: " + OriaLauncher.user.userName);
			}
			
			// Check if we need to download initial data.
			if(DataManager.needsFirstTimeUpdate())
			{
				OriaLog.i("Downloading initial data from server.");
				loginDialog = ProgressDialog.show(this, "", "Downloading initial data from server.\n Please Wait.\n", true, false);
				loginDialog.show();
				
				Thread t = new Thread(this);
				t.start();
			}
			else // Go directly into the application.
			{
				Intent BaseScreenIntent = new Intent(this, HomeScreen.class);
				startActivity(BaseScreenIntent);
				finish();
			}
		}
		catch (Exception ex) 
		{
			OriaLog.e("Error in logonSuccess", ex);
		}
	}
	
	/**
	 * Created during construction on the main thread with the no-argument constructor, so it is
	 * bound to the main looper and its branches can safely touch views and dialogs for messages
	 * posted from worker threads.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case UPDATE_DONE:
				loginDialog.dismiss();
				Intent BaseScreenIntent = new Intent(LoginScreen.this, HomeScreen.class);
				startActivity(BaseScreenIntent);
				finish();
				break;
			// Each refresh result dismisses the dialog, returns to the list, clears listAdapter
			// before getData and resets refreshClickStatus. The two failure codes also show a
			// toast but still reload the locally stored users.
			case REFRESH_DONE_OK:
				updateDialog.dismiss();
				showUsers();
				listAdapter.clear();
				getData();
				refreshClickStatus = false;
				break;
			case REFRESH_DONE_NO_AUTH:
				updateDialog.dismiss();
				showUsers();
				listAdapter.clear();
				getData();
				refreshClickStatus = false;
				Utils.popupToast("Device Authentication Failed.  Contact Your Job Programmer.", LoginScreen.this, true);
				break;
			case REFRESH_DONE_NO_SIGNAL:
				updateDialog.dismiss();
				showUsers();
				listAdapter.clear();
				getData();
				refreshClickStatus = false;
				Utils.popupToast("Could Not Communicate With Server.  Do You Have A Signal?", LoginScreen.this, true);
				break;
			}
		}
	};
	
	/**
	 * Runs on the thread started by logonSuccess; UPDATE_DONE is posted once updateChunk returns,
	 * and handler then dismisses loginDialog and opens HomeScreen.
	 */
	public void run() {
		BackgroundService.updateChunk();
		handler.sendEmptyMessage(UPDATE_DONE);
	}
	
	/**
	 * Only hides the keyboard, logs and shows a toast; loginAttemptStatus is reset by Logon after
	 * this returns.
	 */
	public void logonFailed()
	{
		try
		{
			EditText _PasswordText = (EditText) this.findViewById(R.id.password);
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(_PasswordText.getWindowToken(), 0);
			
			OriaLog.i("Login failed.");
			Toast.makeText(this, "Login failed.  Check Username and Password", Toast.LENGTH_LONG).show();
		}
		catch (Exception ex)
		{
			OriaLog.e("Error in logonFailed", ex);
		}
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		l.setSelection(position);
		v.setSelected(true);
		
		OriaUser user = OriaUser.getUser(this.listItems.get(position).itemName);
		
		loginas.setVisibility(View.VISIBLE);
		list.setVisibility(View.GONE);
		welcomeMessage.setVisibility(View.GONE);
		
		icon.setImageResource(R.drawable.user_row_icon_large);
		userName.setText(user.userName);
		userFullName.setText(user.userFirstName + " " + user.userLastName);
		
		logonName = user.userName;
		
		// Cleared so that a password typed for a previously selected user is not carried over.
		if (this.PasswordText != null) this.PasswordText.setText("");
		
		///Debug: prefill the password.
		if(OriaLauncher.debugMode)
			if (user.userName.startsWith("Tester")) this.PasswordText.setText("tester");
	}	
	
}
