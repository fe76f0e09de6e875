/*
 * Shows the menu for one End of Day record, chosen by the "eodID" extra, and labels it as today's
 * or historic work by comparing it with the current EOD. Each menu handler opens a child screen
 * with the same id, and the shared buttonPressed flag stops a double tap from opening two screens
 * until onResume clears it. Some entries are refused on a rest day or when vehicle checklists are
 * incomplete. Sending asks for confirmation, runs PreSendChecks to reconcile material stock and
 * the record's readiness, and queues the EOD in the background outbox only if no issue was listed.
 * A Handler and a result callback switch an info bar and a refresh indicator.
 */
package com.syvara.WS.Today;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.syvara.WS.AccidentOrIncident.IncidentReportList;
import com.syvara.WS.Background.BackgroundOutbox;
import com.syvara.WS.DRS.DRSSendingFailReport;
import com.syvara.WS.DRS.DRS_List;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.EOD;
import com.syvara.WS.Database.Objects.Timesheet;
import com.syvara.WS.Database.Objects.VCL;
import com.syvara.WS.Database.Objects.VehicleMaterial;
import com.syvara.WS.Jobs.JobsPopup;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Timesheet.TimesheetDetails;
import com.syvara.WS.Utils.DateTimePicker;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.VehicleChecklist.Objects.Vehicle;
import com.syvara.WS.VehicleChecklist.VehicleShift;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TodayScreen extends OriaActivity
{
	/**
	 * Set to true when a child screen is launched. It is cleared in onResume and in every catch,
	 * so taps made before the screen returns are ignored rather than opening it twice.
	 */
	private boolean buttonPressed = false;

	private Button EODDate;
	/**
	 * Stays -1 when the intent has no extras. It is the key every child screen and every query on
	 * this screen works from.
	 */
	private long eod_id = -1;
	/**
	 * True when eod_id is not the current EOD. It hides the send button, changes the send dialog
	 * title and is copied to OriaLauncher.IsHistoric.
	 */
	private boolean isHistoric = false;

	/**
	 * Used both as the request code and as the result code that onActivityResult accepts from
	 * DateTimePicker.
	 */
	private static final int EODDATE_DIALOG_ID = 1;

	/**
	 * Status codes matched by onReceiveResult to drive the refresh indicator.
	 */
	private static final int STATUS_ERROR = -1;
	private static final int STATUS_FINISHED = 0;
	private static final int STATUS_RUNNING = 1;

	private View infoBarView;
	private TextView infoText;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle tD = getIntent().getExtras();
		if (tD != null)
		{
			// Bundle.getLong returns 0 when the key is absent, so extras without "eodID" give an
			// id of 0 rather than -1.
			eod_id = tD.getLong("eodID");
		}
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		viewID = R.layout.activity_today_screen;
		final View mainView = inflater.inflate(viewID, null);

		String textforheader;
		TextView tv = (TextView) mainView.findViewById(R.id.titletextanddate);
		// Any id other than the current EOD's, including the -1 default, makes the screen historic
		// and removes the send button from the inflated view before it is shown.
		if (EOD.getCurrentEOD()._id == eod_id)
		{
			textforheader = "Today's Work";
			isHistoric = false;
		}
		else
		{
			textforheader = "Historic Work";
			isHistoric = true;
			ImageButton sendButton = (ImageButton) mainView.findViewById(R.id.send_button);
			sendButton.setVisibility(View.GONE);
		}
		tv.setText(textforheader);
		// Must run before the findViewById call below, which searches the content view and would
		// not find the date button without it.
		setContentView(mainView);

		EODDate = (Button) findViewById(R.id.eoddate);
		EODDate.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				getEODDate();
			}
		});

		// Runs after EODDate is assigned, because getData writes the stored date into that button.
		getData();

		OriaLauncher.IsHistoric = isHistoric;
	}

	public void getData()
	{
		EOD eod = EOD.getEODForID(eod_id);
		// With no stored date the button keeps its layout text, which is then passed as the
		// picker's default.
		if (eod.EODDate != null)
		{
			EODDate.setText(Utils.parseDateToString(eod.EODDate, "dd MMM yyyy HH:mm"));
		}
	}

	private void getEODDate()
	{
		Intent intent = new Intent(this, DateTimePicker.class);
		intent.putExtra("ReturnDateCode", EODDATE_DIALOG_ID);
		// Passes the text currently shown, so the picker opens at the displayed date or gets an
		// empty string when none is set.
		intent.putExtra("DefaultDate", EODDate.getText().toString());
		intent.putExtra("IsFifteenMinutes", true);
		startActivityForResult(intent, EODDATE_DIALOG_ID);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		switch (requestCode)
		{
			case EODDATE_DIALOG_ID:
				// Only a result code equal to EODDATE_DIALOG_ID is taken. Any other result,
				// cancelling included, leaves the stored date and the button unchanged.
				if (resultCode == EODDATE_DIALOG_ID)
				{
					setStartTime(data.getStringExtra("DateTime"));
				}
				break;
		}
	}

	private void setStartTime(final String newTime)
	{
		// There are three outcomes. An empty or null string is shown as is and nothing is saved. A
		// string that cannot be parsed clears the button and saves nothing. A valid date is
		// written to the database and then shown formatted.
		if (newTime != null && !newTime.isEmpty())
		{
			Date d = Utils.parseStringToDate(newTime);
			if (d != null)
			{
				// The picked date is written to the EOD this screen was opened with.
				EOD eod = EOD.getEODForID(eod_id);

				// Parses the same string a second time, so the value saved matches d.
				eod.EODDate = Utils.parseStringToDate(newTime);
				EOD.UpdateDate(eod);

				EODDate.setText(Utils.parseDateToString(d, "dd MMM yyyy HH:mm"));
			}
			else
			{
				EODDate.setText("");
			}
		}
		else
		{
			EODDate.setText(newTime);
		}
	}

	public void startDebug()
	{
	}

	public void closeApplication()
	{
		// The databases are closed before the activity finishes and the process exits, so the exit
		// does not leave a connection open.
		Database.closeDatabases();
		System.gc();
		finish();
		System.exit(0);
	}

	@Override
	public void onBackPressed()
	{
		// You cannot press the back button. If you press it, nothing will happen
	}

	public void onBackClick(View v)
	{
		// The on-screen back control goes to the home screen, because the hardware back key is
		// ignored in onBackPressed.
		Utils.goHome(v.getContext());
	}

	@Override
	public void onResume()
	{
		super.onResume();
		System.gc();
		// Re-enables the menu when a child screen returns to this one.
		buttonPressed = false;
	}

	public void onCloseClick(View v)
	{
		try
		{
			// Only the dialog is built here. The app closes later, from the dialog's Yes handler.
			closeAppDialog();
		}
		catch (Exception ex)
		{
			buttonPressed = false;
			OriaLog.w("***General Exception in onCloseClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when closing screen, please check logs");
		}
	}

	private void closeAppDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle("Exit the Application?");
		builder.setInverseBackgroundForced(true);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				// Dismisses before closeApplication, which ends the process with System.exit.
				closeApplication();
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/** Called when the user clicks the Jobs button */
	public void onJobsClick(View v)
	{
		try
		{
			if (!buttonPressed)
			{
				buttonPressed = true;
				Intent jobsListIntent = new Intent(this, JobsPopup.class);
				jobsListIntent.putExtra("eodID", eod_id);
				startActivity(jobsListIntent);
			}
		}
		catch (Exception ex)
		{
			buttonPressed = false;
			OriaLog.w("***General Exception in onJobsClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	public void onDRSClick(View v)
	{
		// Both DRS entries share one handler and differ only in the JOBTYPE value: 1 here and 2
		// for anti-skid.
		DRS(v, 1L);
	}

	public void onDRSAntiskidClick(View v)
	{
		DRS(v, 2L);
	}

	private void DRS(View v, long jobType)
	{
		try
		{
			if (!buttonPressed)
			{
				// The checks run in order: rest day first, then the VCL test for this EOD. Only
				// when both pass is the flag set and DRS_List started.
				if (Timesheet.getTimesheetForEOD(eod_id).IsRestDay == 1)
				{
					Utils.showDialog(v.getContext(), "You cannot access this menu item",
							"You have marked this Timesheet as a 'rest day'");
					buttonPressed = false;
				}
				else if (VCL.hasNoVCLsOrVLCsThatHaveNotBeenCompleted(eod_id, 1L))
				{
					Utils
							.showDialog(
									v.getContext(),
									"You cannot access this menu item",
									"You must choose at least one Vehicle and fill in a Vehicle Check List for each of your Vehicles before you can enter the DRS data.");
					buttonPressed = false;
				}
				else
				{
					// Only the successful branch sets the flag. The refusal branches leave it
					// false, so the user can tap another item at once.
					buttonPressed = true;
					Intent DRSListIntent = new Intent(this, DRS_List.class);
					DRSListIntent.putExtra("eodID", eod_id);
					DRSListIntent.putExtra("JOBTYPE", jobType);
					startActivity(DRSListIntent);
				}
			}
		}
		catch (Exception ex)
		{
			buttonPressed = false;
			OriaLog.w("***General Exception in onDRSClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	/** Called when the user clicks the Timesheet button */
	public void onTimeSheetClick(View v)
	{
		try
		{
			if (!buttonPressed)
			{
				buttonPressed = true;
				Intent TimesheetIntent = new Intent(this, TimesheetDetails.class);
				TimesheetIntent.putExtra("eodID", eod_id);
				startActivity(TimesheetIntent);
			}
		}
		catch (Exception ex)
		{
			buttonPressed = false;
			OriaLog.w("***General Exception in onTimeSheetClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	/** Called when the user clicks the VC button */
	public void onVCClick(View v)
	{
		try
		{
			if (!buttonPressed)
			{
				if (Timesheet.getTimesheetForEOD(eod_id).IsRestDay == 1)
				{
					Utils.showDialog(v.getContext(), "You cannot access this menu item",
							"You have marked this Timesheet as a 'rest day'");
					buttonPressed = false;
				}
				else
				{
					buttonPressed = true;
					Intent checkListIntent = new Intent(this, VehicleShift.class);
					// A null view sends NoCheckLists instead of FromBaseScreen. Real clicks always
					// pass a view.
					if (v != null)
					{
						checkListIntent.putExtra("FromBaseScreen", true);
					}
					else
					{
						checkListIntent.putExtra("NoCheckLists", true);
					}
					checkListIntent.putExtra("eodID", eod_id);
					startActivity(checkListIntent);
				}
			}
		}
		catch (Exception ex)
		{
			buttonPressed = false;
			OriaLog.w("***General Exception in onVCClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	public void onIRClick(View v)
	{
		try
		{
			if (!buttonPressed)
			{
				if (Timesheet.getTimesheetForEOD(eod_id).IsRestDay == 1)
				{
					Utils.showDialog(v.getContext(), "You cannot access this menu item",
							"You have marked this Timesheet as a 'rest day'");
					buttonPressed = false;
				}
				else
				{
					buttonPressed = true;
					Intent IncidentReportIntent = new Intent(this, IncidentReportList.class);
					// This screen sends the EOD id under the key "TIMESHEETID" rather than
					// "eodID".
					IncidentReportIntent.putExtra("TIMESHEETID", eod_id);
					startActivity(IncidentReportIntent);
				}
			}
		}
		catch (Exception ex)
		{
			buttonPressed = false;
			OriaLog.w("***General Exception in onTimeSheetClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	/** Called when the user clicks the Send button */
	public void onSendClick(View v)
	{
		try
		{
			sendEODDialog(v);
		}
		catch (Exception ex)
		{
			OriaLog.w("***General Exception in onSendClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when sending EOD, please check logs");
		}
	}

	/**
	 * Returns true only when no issue was recorded. Otherwise it opens DRSSendingFailReport with
	 * the list before returning false. A null EOD throws, and the send dialog shows that as an
	 * error.
	 */
	private boolean PreSendChecks(EOD eod) throws Exception
	{
		List<String> issueList = new ArrayList<String>();

		if (eod == null)
			throw new Exception("There is no EOD object to send");

		// Compare the start of day VehicleMaterial totals minus the DRS quantities with the closing totals.
		// If the quantities don't match, the discrepancy is reported.
		Cursor primaryCursor = VCL.getAllCurrentVCLs(eod_id);
		// The do-while converts the current row before moving, so the cursor from
		// getAllCurrentVCLs is used as already on its first row. A zero count skips the loop.
		if (primaryCursor != null && primaryCursor.getCount() > 0)
		{
			do
			{
				VCL vcl = VCL.convertCursorToVCL(primaryCursor);
				// Rows that fail to convert or have no positive id are skipped.
				if (vcl != null && vcl._id > 0)
				{
					Cursor vehiclecur = Vehicle.getvehicleForID(vcl.VehicleFK);
					Vehicle vehicle = Vehicle.convertCursorToVehicle(vehiclecur);
					// The vehicle cursor is closed as soon as the Vehicle object has been built
					// from it.
					if (vehiclecur != null && !vehiclecur.isClosed())
						vehiclecur.close();

					Cursor materialC = VehicleMaterial.getAllCurrentVMs(vehicle.VehicleID, eod_id, 1);

					// Reset for each vehicle, so a material is queried once per vehicle. The sums
					// below are scoped to the EOD, not to the vehicle.
					List<Long> materials = new ArrayList<Long>();

					if (materialC != null && materialC.getCount() > 0)
					{
						do
						{
							VehicleMaterial material = VehicleMaterial.convertCursorToVM(materialC);
							if (!materials.contains(material.MaterialFK))
							{
								// Add the material to the material list to stop duplication.
								materials.add(material.MaterialFK);

								// The opening stock is truck plus boiler quantity over the
								// start-of-day rows for this material and EOD.
								SQLiteStatement statement = Database.db.compileStatement("Select SUM(TruckQuantity)"
										+ " + SUM(BoilerQuantity)" + " from mcVehicleMaterial" + " where "
										+ "MaterialFK = " + material.MaterialFK + " AND " + "StartOfDay = 1 AND "
										+ "EODFK = " + eod_id + " group by MaterialFK");
								double startCount = 0;
								try
								{
									// With no matching rows the grouped query returns no row,
									// simpleQueryForString throws SQLiteDoneException, and the
									// count stays 0.
									startCount = Double.parseDouble(statement.simpleQueryForString());
								}
								catch (SQLiteDoneException e)
								{
									// there is nothing in the query!!
								}
								catch (Throwable e)
								{
									throw e;
								}

								statement.close();
								// DRS usage is the sum of DRS material quantities, reaching this
								// EOD through the DRS's EODGUID.
								statement = Database.db.compileStatement("Select SUM(Quantity)" + " from mcDRSMaterial m"
										+ " join mcDRS d on d._id = m.DRSFK" + " join mcEndOfDay e on e.EODGUID = "
										+ "d.EODGUID " + "where m.MaterialFK = " + material.MaterialFK
										+ " " + " and e._id = " + eod_id + " group by MaterialFK");

								double drsCount = 0;
								try
								{
									// may or may not have something in this query
									drsCount = Double.parseDouble(statement.simpleQueryForString());
								}
								catch (SQLiteDoneException e)
								{
									// there is nothing in the query!! We assume that means there is nothing here
								}
								catch (Throwable e)
								{
									throw e;
								}

								statement.close();
								// The closing stock uses the same sum as the opening stock, but
								// over the rows where StartOfDay = 0.
								statement = Database.db.compileStatement("Select SUM(TruckQuantity)"
										+ " + SUM(BoilerQuantity) " + " from mcVehicleMaterial" + " where "
										+ "MaterialFK = " + material.MaterialFK + " AND " + "StartOfDay = 0 AND "
										+ "EODFK = " + eod_id + " group by MaterialFK");
								double endCount = 0;
								try
								{
									endCount = Double.parseDouble(statement.simpleQueryForString());
								}
								catch (SQLiteDoneException e)
								{
									// there is nothing in the query!!
								}
								catch (Throwable e)
								{
									throw e;
								}
								statement.close();
								// Start-of-day stock minus the DRS usage must equal the closing
								// stock exactly, compared as decimals. For example, start 10, DRS 3 and
								// closing 6 give expected 7, which is listed as "Discrepency :
								// -1.0".
								if (BigDecimal.valueOf(startCount).subtract(BigDecimal.valueOf(drsCount))
										.compareTo(BigDecimal.valueOf(endCount)) != 0)
								{
									// execute a query to find the name of the material and check amount against DRS.
									statement = Database.db.compileStatement("Select MaterialName"
											+ " from cmMaterial" + " where " + "MaterialPK = " + material.MaterialFK);

									// Stays empty when cmMaterial has no row, which gives an entry
									// of "Material : ".
									String materialName = "";
									try
									{
										String result = statement.simpleQueryForString();
										materialName = result;
									}
									catch (SQLiteDoneException e)
									{
										// there is nothing in the query!!
									}
									catch (Throwable e)
									{
										throw e;
									}
									statement.close();
									// A material already reported, for example from another
									// vehicle, is not described again. The blank separator below
									// is still added.
									if (!issueList.contains("Material : " + materialName))
									{

										issueList.add("Material : " + materialName);
										// The sign shows the direction of the gap. For start 5,
										// DRS 2 and closing 4, expected is 3, so the entry reads
										// "+1.0".
										double expected = startCount - drsCount;
										if (expected > endCount)
										{
											issueList.add("   -Discrepency : -" + (expected - endCount));
										}
										else
										{
											issueList.add("   -Discrepency : +" + (endCount - expected));
										}
										issueList
												.add("Check the starting amount in the Vehicle, Closing Stock, and DRS Materials");
										// Lists the job code of every DRS on this EOD that used
										// the material, so the user knows which DRS to amend.
										Cursor drsC = Database.db
												.rawQuery(
														"Select j.JobCode from mcDRSMaterial as m join mcDRS as d on d._id = m.DRSFK join cmJob j on j.JobPK = d.JobFK join mcEndOfDay e on e.EODGUID = d.EODGUID where m.MaterialFK = "
																+ material.MaterialFK + " and e._id = " + eod_id, null);
										if (drsC != null)
										{
											// The header is added only when at least one DRS row
											// exists.
											if (drsC.getCount() > 0)
												issueList.add("One or all of the below DRS need amending");
											try
											{
												if (drsC.moveToFirst())
												{
													do
													{
														issueList.add("   -DRS : " + drsC.getString(0));
													}
													while (drsC.moveToNext());
												}
											}
											finally
											{
												// Closed in finally, so it is released even if
												// reading a row throws.
												drsC.close();
											}
										}
									}
									issueList.add("");
									// closing stock is the amount still on the vehicle;
									// start of day - DRS should == closing stock.
								}
							}
						}
						while (materialC.moveToNext());
					}
					// Each vehicle's material cursor is closed before the next VCL row is read.
					if (materialC != null)
						materialC.close();
				}
			}
			while (primaryCursor.moveToNext());
		}
		if (primaryCursor != null)
			primaryCursor.close();

		// When the record has no positive OperativeFK, EOD.UpdateDate is called on it before the
		// readiness check.
		if (eod.OperativeFK <= 0)
		{
			EOD.UpdateDate(eod);
		}

		// issueList is passed in, and the decision below reads the list after this call.
		eod.EnsureIsReadyForSending(issueList);

		if (!issueList.isEmpty())
		{
			Intent DRSlistIntent = new Intent(this, DRSSendingFailReport.class);
			// The cast holds because issueList was created as an ArrayList.
			DRSlistIntent.putStringArrayListExtra("LIST", (ArrayList<String>) issueList);
			startActivity(DRSlistIntent);
		}
		return issueList.isEmpty();
	}

	private void sendEODDialog(View v)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setIcon(R.drawable.blue_bullet);
		if (!isHistoric)
		{
			// Both titles quote the date as shown on the button, not the stored value.
			Button btnEODDate = (Button) findViewById(R.id.eoddate);
			builder.setTitle("Send all the records for '" + btnEODDate.getText() + "' now?");
		}
		else
		{
			Button btnEODDate = (Button) findViewById(R.id.eoddate);
			builder.setTitle("Send all the Historic records for '" + btnEODDate.getText() + "' now?");
		}
		builder.setInverseBackgroundForced(true);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				try
				{
					EOD eod = EOD.getEODForID(eod_id);
					// When the checks fail, the report screen opened by PreSendChecks is shown and
					// nothing is queued.
					if (PreSendChecks(eod))
					{
						sendEOD(eod);
						dialog.dismiss();
						// Queuing happens before leaving, so the toast only reports a queued send.
						// Delivery waits for a connection.
						goHome();
						Utils
								.popupToast(
										"The End of Day and DRS records will be sent when a connection is available.",
										null, true);
					}

				}
				catch (Exception ex)
				{
					dialog.dismiss();
					// Errors from the checks or from posting are shown with their message in a
					// separate dialog.
					showErrorForSend("Error sending End of Day!", ex.getMessage());
				}
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	private void showErrorForSend(String errorTitle, String error)
	{
		new AlertDialog.Builder(this).setTitle(errorTitle).setMessage(error).setNeutralButton("Close", null).show();
	}

	private void sendEOD(EOD eod) throws Exception
	{
		if (eod != null)
		{
			try
			{
				// The outbox takes the id as an int, so the long _id is narrowed here.
				BackgroundOutbox.postEOD((int) eod._id);
			}
			catch (Exception ex)
			{
				// throw the error back up for displaying to the user.
				OriaLog.w("Error when building EOD\n" + ex.getMessage(), ex);
				// Logged and then rethrown, so the send dialog still shows the error to the user.
				throw ex;
			}
		}
	}

	private void goHome()
	{
		Utils.goHome(this);
	}

	/**
	 * Values of Message.what that messageHandler handles. Other values are ignored.
	 */
	public static final int HIDEMESSAGE = 1;
	public static final int SHOWMESSAGE = 2;

	public Handler messageHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case SHOWMESSAGE:
					Bundle b = msg.getData();
					String updateMessage = b.getString("UpdateMessage");
					// An empty UpdateMessage shows the default text "Updating...".
					if (updateMessage.equals(""))
					{
						showInfoBar("Updating...");
					}
					else
					{
						showInfoBar(updateMessage);
					}
					break;
				case HIDEMESSAGE:
					showInfoBarNoInfo();
					break;
			}
		}
	};

	private void showInfoBar(final String infotext)
	{
		final String it = infotext;
		// Posted with runOnUiThread so the view changes run on the UI thread whoever calls.
		// Nothing happens while the info bar views are null.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (infoBarView != null && infoText != null)
				{
					infoBarView.setVisibility(android.view.View.VISIBLE);
					infoText.setText(it);
				}
			}
		});
	}

	private void showInfoBarNoInfo()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (infoBarView != null)
				{
					infoBarView.setVisibility(android.view.View.GONE);
				}
			}
		});
	}

	private void updateRefreshStatus(boolean refreshing)
	{
		// The refresh button and the progress indicator swap visibility, so only one shows at a
		// time.
		findViewById(R.id.btn_title_refresh).setVisibility(refreshing ? View.GONE : View.VISIBLE);
		findViewById(R.id.title_refresh_progress).setVisibility(refreshing ? View.VISIBLE : View.GONE);
	}

	public void onReceiveResult(int resultCode, Bundle resultData)
	{
		// Codes other than the three status values change nothing.
		switch (resultCode)
		{
			case STATUS_RUNNING:
			{
				updateRefreshStatus(true);
				break;
			}
			case STATUS_FINISHED:
			{
				updateRefreshStatus(false);
				break;
			}
			case STATUS_ERROR:
			{
				updateRefreshStatus(false);
				// The error text comes from the EXTRA_TEXT entry of the result bundle, formatted
				// into the toast_sync_error string.
				final String errorText = getString(R.string.toast_sync_error, //
						resultData.getString(Intent.EXTRA_TEXT));
				Toast.makeText(this, errorText, Toast.LENGTH_LONG).show();
				break;
			}
		}

	}

}
