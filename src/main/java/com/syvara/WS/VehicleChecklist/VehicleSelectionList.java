/*
 * Lists the vehicles that have a start-of-day checklist for one end-of-day record. Each row's
 * buttons lead to the checklist, plant defect or vehicle material screens. getData fills the list
 * from VCL start-of-day rows. The three button handlers work out which row the tapped button sits
 * in by walking the visible row views, then use that row's vehicle ID. The Back button closes out
 * the day. For each current vehicle checklist and plant defect checklist that has no end-of-day
 * counterpart, it inserts one and copies the operative and result rows across. It then calls
 * BackgroundOutbox with the source checklist's ID. All queries share eod_id from the intent, and
 * primaryCursor is reused and closed after each pass.
 */
package com.syvara.WS.VehicleChecklist;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syvara.WS.Background.BackgroundOutbox;
import com.syvara.WS.Checklist.CheckListList;
import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.PlantVehicle;
import com.syvara.WS.Database.Objects.VCL;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.LoginScreen;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.PlantDefact.PlantDefactList;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;
import com.syvara.WS.VehicleChecklist.Objects.Vehicle;
import com.syvara.WS.VehicleMaterial.VehicleMaterialList;

/**
 * Vehicle Selection list
 *
 */
public class VehicleSelectionList extends OriaListActivity {

	TextView infoText;

	/**
	 * Stays -1 when no "eodID" extra is supplied.
	 */
	private long eod_id = -1L;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			this.eod_id = extras.getLong("eodID");
		}

		viewID = R.layout.activity_vehicle_selection_list;
		setContentView(viewID);

		// In historic mode the add button is hidden, so no vehicles can be added.
		if (OriaLauncher.IsHistoric) {
			ImageButton addBtn = (ImageButton) findViewById(R.id.btn_title_add);
			addBtn.setVisibility(android.view.View.GONE);
		}
	}

	/* OnClick */
	public void onBackClick(View v) {
		/* Create an end of day checklist for every checklist that doesn't have one */
		primaryCursor = VCL.getAllCurrentVCLs(this.eod_id);
		// The count check guards the do/while, whose body runs once before moveToNext is tested.
		if ((primaryCursor != null) && (primaryCursor.getCount() > 0)) {
			do {
				VCL vcl = VCL.convertCursorToVCL(primaryCursor);
				if ((vcl != null) && (vcl._id > 0)) {
					// Looks for an end-of-day checklist (flag 0) for the same vehicle and
					// end-of-day record; one is created only if none is found.
					Cursor endChecklist = VCL.GetCurrentVCLforVehicleID(vcl.VehicleFK, vcl.EndOfDayFK, 0);
					if ((endChecklist == null) || (endChecklist.getCount() <= 0)) {
						// The new end-of-day checklist takes the source checklist's date, so both
						// halves of the day share it.
						VCL.InsertNewVCL(vcl.VehicleFK, vcl.EndOfDayFK, 0, Utils.parseDateToString(vcl.VehicleChecklistDate));
						// Carries the source's operative and DataUUID over, keyed by end-of-day
						// record and vehicle.
						VCL.UpdateOperative(vcl.OperativeFK, vcl.EndOfDayFK, vcl.VehicleFK);
						VCL.UpdateDataUUID(vcl.VehicleFK, vcl.EndOfDayFK, vcl.DataUUID);

						// Copy any Faults from previous checklist
						Cursor newCursor = VCL.GetCurrentVCLforVehicleID(vcl.VehicleFK, vcl.EndOfDayFK, 0);
						// Re-reads the row just inserted to get its _id, which the copy below
						// needs as VehicleChecklistCheckFK.
						VCL newChecklist = VCL.convertCursorToVCL(newCursor);
						newCursor.close();
						// Copies every result row of the source checklist to the new one with
						// TSequence 0. Each copy gets a fresh GUID made of random bytes in hex, in
						// groups of 4, 2, 2, 2 and 6 bytes, giving 8-4-4-4-12 characters. The IDs
						// joined into the SQL are numeric fields.
						Database.db
								.execSQL("Insert Into mcVehicleChecklistCheckResult (VehicleChecklistCheckResultGUID, TSequence, VehicleChecklistCheckFK, VehicleChecklistFK, IsPass, VehicleChecklistReasonFailedFK, OtherReasonFailed, DateModified)"
										+ "select lower(hex(randomblob(4))) || '-' || lower(hex(randomblob(2))) || '-' || lower(hex(randomblob(2))) || '-' || lower(hex(randomblob(2))) || '-' || lower(hex(randomblob(6))),"
										+ 0
										+ ","
										+ newChecklist._id
										+ ",VehicleChecklistFK,IsPass,VehicleChecklistReasonFailedFK,OtherReasonFailed,DateModified from mcVehicleChecklistCheckResult where VehicleChecklistCheckFK = "
										+ vcl._id);
						// A posting failure is only logged as a warning, so the loop goes on to
						// the next checklist.
						try {
							BackgroundOutbox.postVehicleChecklist((int) vcl._id);
						} catch (Exception ex) {
							OriaLog.w("Error when building Vehicle Checklist\n" + ex.getMessage(), ex);
						}
					}
					// Closed whether or not a new checklist was inserted.
					if (endChecklist != null) {
						endChecklist.close();
					}
				}
			} while (primaryCursor.moveToNext());
		}

		// Closed here because primaryCursor is reassigned to the plant defect query next.
		if (primaryCursor != null) {
			primaryCursor.close();
		}
		/* Create an end of day plant defect checklist for every one that doesn't have one */
		primaryCursor = PlantVehicle.getAllCurrentPDCLs(this.eod_id);
		if ((primaryCursor != null) && (primaryCursor.getCount() > 0)) {
			do {
				PlantVehicle pdcc = PlantVehicle.convertCursorToPDCL(primaryCursor);
				if ((pdcc != null) && (pdcc._id > 0)) {
					// The lookup is keyed by vehicle, plant and end-of-day record, so a vehicle
					// with several plants gets one end-of-day checklist per plant.
					Cursor endChecklist = PlantVehicle.GetCurrentPDCLforVehicleIDAndPID(pdcc.VehicleFK, pdcc.PlantFK, pdcc.EndOfDayFK, 0);
					if ((endChecklist == null) || (endChecklist.getCount() <= 0)) {
						PlantVehicle.InsertNewPDCL(pdcc.PlantFK, pdcc.VehicleFK, pdcc.EndOfDayFK, 0, Utils.parseDateToString(pdcc.PlantDefectChecklistDate));
						PlantVehicle.UpdateOperative(pdcc.OperativeFK, pdcc.EndOfDayFK, pdcc.VehicleFK);

						// Copy Other Comment from previous checklist
						Cursor newCursor = PlantVehicle.GetCurrentPDCLforVehicleIDAndPID(pdcc.VehicleFK, pdcc.PlantFK, pdcc.EndOfDayFK, 0);
						PlantVehicle newChecklist = PlantVehicle.convertCursorToPDCL(newCursor);
						newCursor.close();
						// Copies each defect row of the source plant checklist to the new one,
						// including PlantDefectOther, again with a fresh random GUID and TSequence
						// 0.
						Database.db.execSQL("Insert Into mcPlantDefectChecklistDefect (PlantDefectChecklistDefectGUID, TSequence, PlantDefectChecklistCheckFK, PlantDefectChecklistFK, PlantDefectOther, DateModified)"
								+ "select lower(hex(randomblob(4))) || '-' || lower(hex(randomblob(2))) || '-' || lower(hex(randomblob(2))) || '-' || lower(hex(randomblob(2))) || '-' || lower(hex(randomblob(6))),"
								+ 0
								+ ","
								+ newChecklist._id
								+ ",PlantDefectChecklistFK,PlantDefectOther,DateModified from mcPlantDefectChecklistDefect where PlantDefectChecklistCheckFK = " + pdcc._id);

						// As for vehicle checklists, a failed post is logged and the loop
						// continues.
						try {
							BackgroundOutbox.postPlantChecklist((int) pdcc._id);
						} catch (Exception ex) {
							OriaLog.w("Error when building Plant Defect Checklist\n" + ex.getMessage(), ex);
						}
					}
					if (endChecklist != null) {
						endChecklist.close();
					}
				}
			} while (primaryCursor.moveToNext());
		}

		if (primaryCursor != null) {
			primaryCursor.close();
		}
		// Finishes only after both passes, so every missing end-of-day checklist is created before
		// the screen closes.
		finish();
	}

	protected void forceLogout(Context ctx) {
		Intent intent = new Intent(ctx, LoginScreen.class);
		// With the Intent.FLAG_ACTIVITY_CLEAR_TOP flag set if the Activity being started is already running in the current task then instead of launching a new
		// instance of that Activity, all of the other Activities on top of it will be closed and this Intent will be delivered to the (now on top) old Activity
		// as a new Intent.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		// The current user is cleared after the login screen is started.
		OriaLauncher.user = null;
		finish();
	}

	protected void getData() {
		try {
			// Any earlier cursor is closed and dropped before the query is run again.
			if (primaryCursor != null) {
				if (!primaryCursor.isClosed()) {
					primaryCursor.close();
				}
				primaryCursor = null;
			}

			// Flag 1 limits the list to start-of-day checklists, so each vehicle appears once per
			// day.
			primaryCursor = VCL.getAllCurrentVCLs(this.eod_id, 1);
			if ((primaryCursor != null) && (primaryCursor.getCount() > 0)) {
				do {
					VCL vcl = VCL.convertCursorToVCL(primaryCursor);
					// Rows whose converted checklist has no positive _id are skipped.
					if ((vcl != null) && (vcl._id > 0)) {
						@SuppressWarnings("resource")
						Cursor vehiclecur = Vehicle.getvehicleForID(vcl.VehicleFK);
						Vehicle vehicle = Vehicle.convertCursorToVehicle(vehiclecur);
						vehiclecur.close();
						String imageResourceName = "";

						OriaListItem item = new OriaListItem();
						item._rowLayoutID = R.layout.tworowsandbuttonsoptionsforvehicle;
						// The row keeps the vehicle's VehicleID. The button handlers later use it
						// as VehicleFK in their queries and intents.
						item.itemID = vehicle.VehicleID;
						item.iconResourceName = imageResourceName;
						item.itemName = vehicle.RegistrationNumber;
						item.itemDescription = vehicle.VehicleName;

						listAdapter.add(item);
					}
				} while (primaryCursor.moveToNext());
			}
			// The cursor is no longer needed once the adapter holds the items, so it is closed and
			// cleared.
			if ((primaryCursor != null) && (!primaryCursor.isClosed())) {
				primaryCursor.close();
			}
			primaryCursor = null;

		} catch (Exception ex) {
			OriaLog.e("***General Exception in VehicleSelectionList::getData()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(this, "Error when opening screen, please check logs");
		}
	}

	/**
	 * Open the vehicle checklist on item click
	 * 
	 * @param l
	 * @param v
	 * @param position
	 * @param id
	 */
	@SuppressWarnings({ "unused" })
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		try {
			super.onListItemClick(l, v, position, id);

			OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);
			// A plain row tap goes straight to the checklist screen, with no mileage popup and no
			// EODDate extra.
			openItem(clickedItem, v.getContext());
		} catch (Exception ex) {
			OriaLog.e("***General Exception in VehicleSelectionList::onListItemClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(this, "Error when opening screen, please check logs");
		}
	}

	private void openItem(OriaListItem clickedItem, Context ctx) {
		try {
			Intent CheckListIntent = new Intent(this, CheckListList.class);
			CheckListIntent.putExtra("eodID", this.eod_id);
			CheckListIntent.putExtra("VehicleID", clickedItem.itemID);
			CheckListIntent.putExtra("StartOfDay", 1);
			startActivity(CheckListIntent);
		} catch (Exception ex) {
			OriaLog.e("***General Exception in VehicleSelectionList::openItem()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(this, "Error when opening screen, please check logs");
		}
	}

	/* Add Button. */
	public void onAddClick(View v) {
		try {
			// The date comes from the first current checklist for this end-of-day record, and
			// stays an empty string when there is none.
			primaryCursor = VCL.getAllCurrentVCLs(this.eod_id);
			String eodDate = "";
			if ((primaryCursor != null) && (primaryCursor.getCount() > 0)) {
				VCL vcl = VCL.convertCursorToVCL(primaryCursor);
				eodDate = Utils.parseDateToString(vcl.VehicleChecklistDate);
			}

			// VehiclesPopup gets the end-of-day ID and that date.
			Intent vehiclepopupIntent = new Intent(this, VehiclesPopup.class);
			vehiclepopupIntent.putExtra("eodID", this.eod_id);
			vehiclepopupIntent.putExtra("EODDate", eodDate);
			startActivity(vehiclepopupIntent);
		} catch (Exception ex) {
			OriaLog.e("***General Exception in VehicleSelectionList::onAddClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when opening screen, please check logs");
		}
	}

	/**
	 * this method is for Vehicle Check List Button
	 * 
	 * @param view
	 */

	public void vchecklist(View view) {
		try {
			ListView lv = getListView();

			// getChildCount counts only the rows on screen, so a child index must be offset by
			// getFirstVisiblePosition to reach the matching list item.
			int itemCount = lv.getChildCount();
			for (int item = 0; item < itemCount; item++) {
				// Stays -1 when no list item is found for this row.
				long itemID = -1;

				Object[] li = listItems.toArray();
				if (item < li.length) {
					if (li[item] instanceof OriaListItem) {
						// Example: with the first visible position at 5, the third visible row
						// (item 2) maps to listItems[7].
						OriaListItem iOriaListItem = (OriaListItem) li[lv.getFirstVisiblePosition() + item];
						itemID = iOriaListItem.itemID;
					}
				}
				View iv = lv.getChildAt(item);
				// Each row is expected to be a LinearLayout whose child groups hold the buttons.
				// The tapped button is matched by equality with each Button found.
				if (iv instanceof LinearLayout) {
					LinearLayout itemView = (LinearLayout) iv;
					int subitemCount = itemView.getChildCount();

					for (int subitem = 0; subitem < subitemCount; subitem++) {
						View siv = itemView.getChildAt(subitem);
						if (siv instanceof ViewGroup) {
							ViewGroup subitemView = (ViewGroup) siv;

							int childCount = subitemView.getChildCount();
							for (int chld = 0; chld < childCount; chld++) {
								View cView = subitemView.getChildAt(chld);
								if (cView instanceof Button) {
									if (cView.equals(view)) {
										System.out.println("found at " + item + "," + subitem + "," + chld + ",itemID=" + itemID);
										// Reads the date of one checklist row for this vehicle and
										// end-of-day record.
										SQLiteStatement statement = Database.db.compileStatement("Select VehicleChecklistDate from mcVehicleChecklistCheck where VehicleFK = "
												+ itemID + " AND EndOfDayFK = " + this.eod_id + " Limit 1");
										String eodDate = "";

										try {
											eodDate = statement.simpleQueryForString();
										} catch (SQLiteDoneException e) {
										} finally {
											statement.close();
										}
										// Outside historic mode the mileage popup comes first and
										// opens the checklist itself. In historic mode the mileage
										// step is skipped.
										if (!OriaLauncher.IsHistoric) {
											/* Mileage Popup Screen */
											Intent mileageIntent = new Intent(this, StartingMileagePopup.class);
											mileageIntent.putExtra("eodID", this.eod_id);
											mileageIntent.putExtra("VehicleID", itemID);
											mileageIntent.putExtra("StartOfDay", 1);
											mileageIntent.putExtra("EODDate", eodDate);
											startActivity(mileageIntent);
										} else {
											Intent CheckListIntent = new Intent(this, CheckListList.class);
											CheckListIntent.putExtra("eodID", this.eod_id);
											CheckListIntent.putExtra("VehicleID", itemID);
											CheckListIntent.putExtra("StartOfDay", 1);
											CheckListIntent.putExtra("EODDate", eodDate);
											startActivity(CheckListIntent);
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			OriaLog.e("***General Exception in VehicleSelectionList::vchecklist()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
	}

	/**
	 * this method is for Plant Defect Button
	 * 
	 * @param view
	 */

	public void plantdefect(View view) {
		try {
			ListView lv = getListView();

			// Finds the tapped button's row in the same way as vchecklist, offsetting by the first
			// visible position.
			int itemCount = lv.getChildCount();
			for (int item = 0; item < itemCount; item++) {
				long itemID = -1;

				Object[] li = listItems.toArray();
				if (item < li.length) {
					if (li[item] instanceof OriaListItem) {
						OriaListItem iOriaListItem = (OriaListItem) li[lv.getFirstVisiblePosition() + item];
						itemID = iOriaListItem.itemID;
					}
				}
				View iv = lv.getChildAt(item);
				if (iv instanceof LinearLayout) {
					LinearLayout itemView = (LinearLayout) iv;
					int subitemCount = itemView.getChildCount();

					for (int subitem = 0; subitem < subitemCount; subitem++) {
						View siv = itemView.getChildAt(subitem);
						if (siv instanceof ViewGroup) {
							ViewGroup subitemView = (ViewGroup) siv;

							int childCount = subitemView.getChildCount();
							for (int chld = 0; chld < childCount; chld++) {
								View cView = subitemView.getChildAt(chld);
								if (cView instanceof Button) {
									if (cView.equals(view)) {
										System.out.println("found at " + item + "," + subitem + "," + chld + ",itemID=" + itemID);
										Intent PDEditorIntent = new Intent(this, PlantDefactList.class);
										PDEditorIntent.putExtra("eodID", this.eod_id);
										PDEditorIntent.putExtra("VehicleID", itemID);
										// StartOfDay is put here as the long 1L, while the other
										// screens get the int 1.
										PDEditorIntent.putExtra("StartOfDay", 1L);
										// The plant checks take the date of the vehicle's checklist, as from CheckListList.
										Cursor vclCursor = VCL.GetCurrentVCLforVehicleID(itemID, this.eod_id, 1);
										PDEditorIntent.putExtra("EODDate", Utils.parseDateToString(VCL.convertCursorToVCL(vclCursor).VehicleChecklistDate));
										// The cursor is closed only after its date has been read
										// into the intent.
										vclCursor.close();
										startActivity(PDEditorIntent);
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			OriaLog.e("***General Exception in VehicleSelectionList::plantdefect()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
	}

	/**
	 * this method is for Vehicle Material Button
	 * 
	 * @param view
	 */

	public void vMaterial(View view) {
		try {
			ListView lv = getListView();

			// Finds the tapped button's row in the same way as vchecklist.
			int itemCount = lv.getChildCount();
			for (int item = 0; item < itemCount; item++) {
				long itemID = -1;

				Object[] li = listItems.toArray();
				if (item < li.length) {
					if (li[item] instanceof OriaListItem) {
						OriaListItem iOriaListItem = (OriaListItem) li[lv.getFirstVisiblePosition() + item];
						itemID = iOriaListItem.itemID;
					}
				}
				View iv = lv.getChildAt(item);
				if (iv instanceof LinearLayout) {
					LinearLayout itemView = (LinearLayout) iv;
					int subitemCount = itemView.getChildCount();

					for (int subitem = 0; subitem < subitemCount; subitem++) {
						View siv = itemView.getChildAt(subitem);
						if (siv instanceof ViewGroup) {
							ViewGroup subitemView = (ViewGroup) siv;

							int childCount = subitemView.getChildCount();
							for (int chld = 0; chld < childCount; chld++) {
								View cView = subitemView.getChildAt(chld);
								if (cView instanceof Button) {
									if (cView.equals(view)) {
										System.out.println("found at " + item + "," + subitem + "," + chld + ",itemID=" + itemID);
										Intent VMEditorIntent = new Intent(this, VehicleMaterialList.class);
										VMEditorIntent.putExtra("eodID", this.eod_id);
										VMEditorIntent.putExtra("VehicleID", itemID);
										// VehicleMaterialList receives its title text through this
										// extra.
										VMEditorIntent.putExtra("TitleText", "Initial Stock");
										startActivity(VMEditorIntent);
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			OriaLog.e("***General Exception in VehicleSelectionList::plantdefect()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
	}
}
