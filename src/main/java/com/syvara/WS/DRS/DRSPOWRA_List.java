/*
 * Lists the risk-assessment checks for one location's DRS, together with the DRS header, an
 * operative spinner and any attached signature image, and lets the user give each check a status
 * using buttons in its row. onCreate reads the IDs from the intent and, unless
 * OriaLauncher.IsHistoric is set, makes sure an assessment row exists. getData, an override of the
 * base list activity's hook, then rebuilds listAdapter from the non-archived checks, each joined
 * with the stored result for the location's current assessment. The row buttons call passupdate,
 * notapplicableupdate and failupdate; each one finds the pressed button by walking the visible
 * rows, writes status 1, 3 or 2, and recolours that row's icon in place. Leaving the screen is
 * refused until IsSignedAndDone passes. onAddSignature and AddSignitures remove any existing
 * signature before they open the Signature screen.
 */
package com.syvara.WS.DRS;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.DRSPOWRiskAssessment;
import com.syvara.WS.Database.Objects.DRSPOWRiskAssessmentResult;
import com.syvara.WS.Database.Objects.DRSRoadliningItem;
import com.syvara.WS.Database.Objects.MCData;
import com.syvara.WS.Database.Objects.Operative;
import com.syvara.WS.Database.Objects.POWRiskAssessment;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.Objects.Signature;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.BitMapLoader;
import com.syvara.WS.Utils.Utils;

import java.io.File;
import java.util.Map;

/**
 * Every lookup of the current assessment goes through
 * DRSPOWRiskAssessment.getAllCurrentDRSPOWRA(locid), so locid must be set before getData,
 * IsSignedAndDone or the signature methods run.
 */
public class DRSPOWRA_List extends OriaListActivity {
	public DRS drstmp;
	public Handler messageHandler;
	/**
	 * Stays -1 only when the intent carries no extras; if the bundle exists but lacks a key,
	 * Bundle.getLong gives 0 instead.
	 */
	public long drsid = -1;
	public long locid = -1;
	public long drspowra = -1; // ID of the DRS POW risk assessment
	public DRSRoadliningItem drsrli;
	public String imageResourceName;
	/**
	 * Read from the intent's "eodID" extra and only passed on to the risk assessment selection
	 * screen.
	 */
	private long eod_id = -1;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_drspowra_list;

		setContentView(viewID);

		// Values come from the launching screen under the keys LOCID, DRSID, POWRA and eodID.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			locid = extras.getLong("LOCID");
			drsid = extras.getLong("DRSID");
			drspowra = extras.getLong("POWRA");
			eod_id = extras.getLong("eodID");
		}
		// Create the risk assessment if it does not exist yet
		if (!OriaLauncher.IsHistoric) {
			// drspowra is replaced by the ID this call returns. That ID is what openItem and
			// AddSignitures later pass on, so for a non-historic record they never send the raw
			// intent value.
			drspowra = DRSPOWRiskAssessment.CreateIfNeeded(locid, drspowra);
		}
		if (OriaLauncher.IsHistoric) {
			// Historic records cannot be signed
			Button btn;
			// In historic mode the sign button is disabled here, and the three status-button
			// handlers return at once, so the screen is read-only.
			btn = (Button) findViewById(R.id.signtimesheet);
			btn.setEnabled(false);
		}
	}

	/**
	 * Back and OK share the same gate: the screen finishes only when IsSignedAndDone returns true;
	 * otherwise it shows a dialog and stays open.
	 */
	public void onBackClick(View view) {
		if (IsSignedAndDone() == true) {
			finish();
		} else {
			Utils.showDialog(view.getContext(), "Cannot Exit Risk Assessment!", "You must ensure that all items have been checked, and the Risk Assessment has been signed");
		}
	}

	public void onOKClick(View view) {
		if (IsSignedAndDone() == true) {
			finish();
		} else {
			Utils.showDialog(view.getContext(), "Cannot Exit Risk Assessment!", "You must ensure that all items have been checked, and the Risk Assessment has been signed");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		System.gc();
	}

	// Populate Spinner
	SimpleCursorAdapter theAdapteropt;
	Spinner theSpinneropt;

	private Spinner spinner;

	@Override
	protected void getData() {
		// The list is emptied first so that calling getData again rebuilds the rows instead of
		// adding duplicates.
		listAdapter.clear();

		// First check the cursor is closed
		if (primaryCursor != null) {
			if (!primaryCursor.isClosed()) {
				primaryCursor.close();
			}
			primaryCursor = null;
		}
		// ************* Start Populate DRS Details **************
		DRS drstmp;
		// This local shadows the drstmp field, which getData leaves unchanged.
		drstmp = DRS.getDRSForID(drsid);
		if (drstmp != null) {
			try {
				Map<Integer, String> detailsMap = drstmp.getDetailsForDRSHeader();
				TextView topTextView = ((TextView) findViewById(R.id.drs_toptext));
				topTextView.setText(detailsMap.get(1));
				TextView midTextView = ((TextView) findViewById(R.id.drs_midtext));
				midTextView.setText(detailsMap.get(2));
				TextView bottomTextView = ((TextView) findViewById(R.id.drs_bottomtext));
				bottomTextView.setText(detailsMap.get(3));
			} catch (Exception dex) {
				OriaLog.e("***General Exception in DRSDetailsChecklist::getData()*** \n" + dex.getMessage(), dex);
			}
		}
		// ************* End Populate DRS Details **************

		// ************* Start Populate Operative **************

		// Create a cursor for the operatives on this DRS and then get a managed cursor
		Cursor optc = Database.db.rawQuery("SELECT * FROM cmOperative a INNER JOIN mcDRSOperative b ON a.operativePK=b.OperativeFK WHERE b.DRSFK=?", new String[] { String.valueOf(drstmp == null ? -1 : drstmp._id) });
		// The operative cursor is handed to the activity to manage. If no DRS was found, -1 is
		// bound as the DRSFK parameter in place of an ID.
		startManagingCursor(optc);

		// For the spinner - we need a from and to fields spec.
		String[] from = new String[] { "Surname" };
		// Only the Surname column is shown, mapped to the standard text1 view of the spinner item
		// layouts.
		int[] to = new int[] { android.R.id.text1 };

		// Now create a simple cursor adapter and set it to display
		SimpleCursorAdapter adapteropt = new SimpleCursorAdapter(this, android.R.layout.simple_spinner_item, optc, from, to);

		// Specify the layout to use when the list of choices appears
		adapteropt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		theAdapteropt = adapteropt;
		spinner = (Spinner) findViewById(R.id.operative);
		spinner.setAdapter(adapteropt);
		theSpinneropt = spinner;
		// ************* End Populate Operative **************

		primaryCursor = POWRiskAssessment.getAllPOWRiskAssessmentChecks(false);

		// A null or empty check cursor skips the whole row-building block, which leaves the list
		// empty.
		if (primaryCursor != null && primaryCursor.moveToFirst()) {
			DRSPOWRiskAssessment drspowriskassessment;

			// secondaryCursor is used as scratch space: each query result is converted to an
			// object, then closed and set to null at once.
			secondaryCursor = DRSPOWRiskAssessment.getAllCurrentDRSPOWRA(locid);
			drspowriskassessment = DRSPOWRiskAssessment.convertCursorToDRSPOWObject(secondaryCursor);
			if (secondaryCursor != null) {
				secondaryCursor.close();
			}
			secondaryCursor = null;
			// When this location has no current assessment row and the record is not historic, one
			// is inserted for the operative linked to the logged-in user and then read back, so
			// each listed row can carry its ID.
			if (drspowriskassessment._id<=0 && !OriaLauncher.IsHistoric){
				DRSPOWRiskAssessment.InsertNewDRSPOWRA(locid, Operative.getOperativeForMobileuserFK(OriaLauncher.user.systemUserID).OperativePK);
				// Now re-get it
				secondaryCursor = DRSPOWRiskAssessment.getAllCurrentDRSPOWRA(locid);
				drspowriskassessment = DRSPOWRiskAssessment.convertCursorToDRSPOWObject(secondaryCursor);
				if (secondaryCursor != null) {
					secondaryCursor.close();
				}
				secondaryCursor = null;
			}
			// One pass per check row; only checks that convert to an object with a positive _id
			// can produce a list row.
			do {
				POWRiskAssessment powra = POWRiskAssessment.convertCursorToPOWRACItem(primaryCursor);
				if (powra != null && powra._id > 0) {

					DRSPOWRiskAssessmentResult drspowrar;
					// Fetches the stored result for this check under the current assessment's _id,
					// which supplies the status for the icon.
					secondaryCursor = DRSPOWRiskAssessmentResult.getAllCurrentDRSPOWRAResultsChecks(powra.POWRiskAssessmentPK, drspowriskassessment._id);
					drspowrar = DRSPOWRiskAssessmentResult.convertCursorToDRSPOWObject(secondaryCursor);

					if (secondaryCursor != null) {
						secondaryCursor.close();
					}
					secondaryCursor = null;
					// Pick the status icon
					String imageResourceName;
					// For example, a stored status of 3 gives the amber icon. A missing result row
					// (_id <= 0), a status of 0, or any status other than 1, 2 or 3 gives
					// blue_question.
					if (drspowrar._id > 0 && drspowrar.POWRiskAssessmentStatusFK > 0) {
						if (drspowrar.POWRiskAssessmentStatusFK == 1)
							imageResourceName = "drawable/status_green_indicator";
						else if (drspowrar.POWRiskAssessmentStatusFK == 3)
							imageResourceName = "drawable/status_amber_indicator";
						else if (drspowrar.POWRiskAssessmentStatusFK == 2)
							imageResourceName = "drawable/status_red_indicator";
						else
							imageResourceName = "drawable/blue_question";
					} else
						imageResourceName = "drawable/blue_question";

					// Archived checks are not listed, and their stored result for this assessment
					// is deleted each time getData runs.
					if (powra.IsArchived == 1) {
						DRSPOWRiskAssessmentResult.DeleteDRSPOWRAR(drspowriskassessment._id, powra.POWRiskAssessmentPK);
					} else {
						OriaListItem item = new OriaListItem();
						item._rowLayoutID = R.layout.tworowsandbuttonspowriskassessment;
						// itemID holds the check key, and the status-button handlers read it back
						// as powraPK.
						item.itemID = powra.POWRiskAssessmentPK;
						// Pass the risk assessment ID in additionalData
						item.additionalData = drspowriskassessment._id;
						item.iconResourceName = imageResourceName;
						item.itemName = powra.RiskAssessment;
						item.itemDescription = "";
						listAdapter.add(item);
					}
				}

			} while (primaryCursor.moveToNext());
		} // if (primaryCursor.moveToFirst()){

		// Show the signature image, if any
		String pathname = "";

		DRSPOWRiskAssessment tDRSPOWRiskAssessment = null;

		if (tDRSPOWRiskAssessment==null){
			// The current assessment is read again here, separately from the list loop, to find
			// its signature.
			Cursor drspowrac = DRSPOWRiskAssessment.getAllCurrentDRSPOWRA(locid);
			tDRSPOWRiskAssessment = DRSPOWRiskAssessment.convertCursorToDRSPOWObject(drspowrac);
			drspowrac.close();
		}

		// The signature is found through the assessment's DataUUID with type 7. If there is no
		// data row or the bitmap fails to load, the image view keeps whatever it showed before.
		if (tDRSPOWRiskAssessment.DataUUID.isEmpty() == false) {
			ImageView iv = (ImageView) findViewById(R.id.signTimesheetImage);
			Cursor cd = MCData.getAllData(tDRSPOWRiskAssessment.DataUUID, 7);
			if (cd != null) {
				if (cd.moveToFirst()) {
					pathname = cd.getString(cd.getColumnIndex("FilePath"));
					Bitmap bmp = BitMapLoader.getData(pathname);
					if (bmp != null)
						iv.setImageBitmap(bmp);
				}
			}
			if (cd != null)
				cd.close();
		} else {
			// An assessment without a DataUUID clears the signature image.
			ImageView iv = (ImageView) findViewById(R.id.signTimesheetImage);
			iv.setImageBitmap(null);
		}


		listAdapter.setNotifyOnChange(true);

	} // protected void getData(){

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// The clicked entry is read from the list's adapter at the tapped position and handed to
		// openItem.
		OriaListItem clickedItem = (OriaListItem) l.getItemAtPosition(position);

		Context context = v.getContext();
		openItem(clickedItem, context);
	}

	/**
	 * Passes the tapped check's key as POWRAID and the activity's assessment ID as DRSPOWRAID.
	 */
	private void openItem(OriaListItem item, Context context) {
		long powrar;
		long pow;
		// The assessment ID comes from the activity's drspowra field, not from the item's
		// additionalData.
		powrar = drspowra;
		pow = item.itemID;

		Intent DRSPOWRARCIntentPopup = new Intent(this, DRSPOWRARCheck.class);

		DRSPOWRARCIntentPopup.putExtra("POWRAID", pow);
		DRSPOWRARCIntentPopup.putExtra("LOCID", locid);
		DRSPOWRARCIntentPopup.putExtra("DRSPOWRAID", powrar);
		startActivity(DRSPOWRARCIntentPopup);
	}

	public void onAddClick(View view) {
		try {
			// open the risk assessment selection screen
			long pow;

			pow = drspowra;

			// The selection screen receives the current assessment ID, the location and eod_id. If
			// launching fails, the error is logged and an error dialog is shown.
			Intent DRSPOWRARSelectIntent = new Intent(this, DRSPOWRiskAssessmentSelect.class);

			DRSPOWRARSelectIntent.putExtra("POWRA", pow);
			DRSPOWRARSelectIntent.putExtra("LOCID", locid);
			DRSPOWRARSelectIntent.putExtra("eodID", eod_id);
			startActivity(DRSPOWRARSelectIntent);

		} catch (Exception ex) {
			OriaLog.e("***General Exception in onAddClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}
	}

	/**
	 * Returns false when any stored result row of the current assessment has a status <= 0, for
	 * example statuses 1, 3 and 0 give false. Only stored rows are checked, so a listed check with
	 * no result row does not block. When every status passes, it returns true only if the
	 * assessment has a DataUUID and MCData holds at least one type-7 row for it.
	 */
	public boolean IsSignedAndDone() {
		int drsid = 0;
		DRSPOWRiskAssessment tDRSPOWRiskAssessment = null;

		if (drsid == 0) {
			Cursor cursor = DRSPOWRiskAssessment.getAllCurrentDRSPOWRA(locid);
			tDRSPOWRiskAssessment = DRSPOWRiskAssessment.convertCursorToDRSPOWObject(cursor);
			cursor.close();
		}

		// A null cursor skips the status check entirely, so the result then depends only on the
		// signature test.
		Cursor cc = DRSPOWRiskAssessmentResult.getAllCurrentDRSPOWRAResults(tDRSPOWRiskAssessment._id);
		if (cc != null) {
			boolean bFail = false;
			if (cc.moveToFirst()) {
				do {
					DRSPOWRiskAssessmentResult item = DRSPOWRiskAssessmentResult.convertCursorToDRSPOWObject(cc);
					if (item.POWRiskAssessmentStatusFK<=0)
						bFail = true;

				} while (cc.moveToNext());
			};
			cc.close();

			if (bFail==true)
				return false;

		}

		// AddSignitures clears DataUUID before launching the Signature screen, so this test stays
		// false until a new signature is stored.
		if (!tDRSPOWRiskAssessment.DataUUID.isEmpty()) {
			Cursor cursor = MCData.getAllData(tDRSPOWRiskAssessment.DataUUID, 7);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					cursor.close();
					return true;
				}
			}
			if (cursor!=null){
				cursor.close();
			}
		}
		return false;

	}

	/**
	 * bCarryOneRegardless stays true, and signing starts straight away, unless the assessment has
	 * a positive _id, a DataUUID, and a first type-7 data row with a non-empty FilePath. In that
	 * case the user is asked first.
	 */
	public void onAddSignature(View view){
		boolean bCarryOneRegardless = true;

		int drsid = 0;
		DRSPOWRiskAssessment tDRSPOWRiskAssessment = null;

		try{

		if (drsid==0){
			Cursor cursor = DRSPOWRiskAssessment.getAllCurrentDRSPOWRA(locid);
			tDRSPOWRiskAssessment = DRSPOWRiskAssessment.convertCursorToDRSPOWObject(cursor);
			cursor.close();
		}
		// A null assessment object falls through with bCarryOneRegardless still true.
		if (tDRSPOWRiskAssessment!=null){
			if (tDRSPOWRiskAssessment._id>0 && tDRSPOWRiskAssessment.DataUUID.isEmpty()==false){
				Cursor cursor = MCData.getAllData(tDRSPOWRiskAssessment.DataUUID,7);
				if (cursor!=null){
					if (cursor.moveToFirst()){
						String pathname = cursor.getString(cursor.getColumnIndex("FilePath"));
						if (pathname.equals("")==false){
							File f = new File(pathname);
							if (f.exists()){
							}
							bCarryOneRegardless = false;
						}
					}
				}
				if (cursor!=null){
					cursor.close();
				}
			}
		}
		if (bCarryOneRegardless==true){
			// This is a new signature
			AddSignitures();

		} else {

			// Choosing Yes runs AddSignitures, which deletes the old signature and then opens the
			// signing screen. If that throws, the dialog is only dismissed. Choosing No just
			// dismisses it.
			AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
			builder.setCancelable(true);
			builder.setIcon(R.drawable.blue_bullet);
			builder.setTitle("This risk assessment already has a signature attached, do you wish to wipe it and sign again?");
			builder.setInverseBackgroundForced(true);
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					try {
						AddSignitures();
					} catch (Exception ex) {
						// Close the window
						dialog.dismiss();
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
		} catch (Exception ex) {
			// Any exception here is logged as a warning and shown to the user as a generic error
			// dialog.
			OriaLog.w("***General Exception in onAddSignature()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(view.getContext(), "Error when opening screen, please check logs");
		}

	}
	/**
	 * The deletion has to come before the launch: the first type-7 data row is deleted by its _id
	 * and FilePath, then the assessment's DataUUID is cleared and saved. After that, the Signature
	 * screen opens with DRSID set to drspowra, TYPEID 3 and TYPE "POWRA".
	 */
	public void AddSignitures() {

		int drsid = 0;
		DRSPOWRiskAssessment tDRSPOWRiskAssessment = null;

		try{
		if (drsid==0){
			Cursor cursor = DRSPOWRiskAssessment.getAllCurrentDRSPOWRA(locid);
			tDRSPOWRiskAssessment = DRSPOWRiskAssessment.convertCursorToDRSPOWObject(cursor);
			cursor.close();
		}
		if (tDRSPOWRiskAssessment!=null){
			// Only an assessment with a positive _id and a DataUUID has anything to delete.
			// Otherwise the method goes straight to launching the signature screen.
			if (tDRSPOWRiskAssessment._id>0 && tDRSPOWRiskAssessment.DataUUID.isEmpty()==false){
				Cursor cursor = MCData.getAllData(tDRSPOWRiskAssessment.DataUUID,7);
				if (cursor!=null){
					if (cursor.moveToFirst()){
						MCData.Delete(cursor.getInt(cursor.getColumnIndex("_id")),cursor.getString(cursor.getColumnIndex("FilePath")) );
						tDRSPOWRiskAssessment.DataUUID = "";
						tDRSPOWRiskAssessment.updateDatabase(tDRSPOWRiskAssessment);
					}
				}
				if (cursor!=null){
					cursor.close();
				}
			}
		}

		// call our signature activity and pass it the risk assessment ID
		String type = "POWRA";
		long typeid = 3L;

		Intent drsSignatureIntent = new Intent(this, Signature.class);
		drsSignatureIntent.putExtra("DRSID", drspowra);
		drsSignatureIntent.putExtra("TYPEID", typeid);
		drsSignatureIntent.putExtra("TYPE", type);
		startActivity(drsSignatureIntent);

		} catch (Exception ex) {
			// Failures in the lookup, the deletion or the launch are all logged and shown as one
			// error dialog, using this activity as the context.
			OriaLog.w("***General Exception in onAddClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(this, "Error when opening screen, please check logs");
		}
	}

	/**
	 * Records status 1 with an empty reason for the row whose button was pressed. It walks the
	 * visible child rows. For visible child i, the list item is taken at getFirstVisiblePosition()
	 * + i, so with first position 4 and the button in the third visible row (i = 2), item 6 is
	 * updated. Inside each row, the last direct ImageView child becomes the icon, and buttons are
	 * searched one ViewGroup level deeper.
	 */
	public void passupdate(View view) {
		if (OriaLauncher.IsHistoric) return;
		System.out.println("view " + view);
		ListView lv = getListView();
		int count = lv.getChildCount();
		for (int i = 0; i < count; i++) {
			// get the item
			long powraPK = -1;
			long drspowraID = -1;
			Object[] li = listItems.toArray();
			if (i < li.length && li[i] instanceof OriaListItem) {
				OriaListItem iOriaListItem = (OriaListItem) li[lv.getFirstVisiblePosition() + i];
				powraPK = iOriaListItem.itemID;
				drspowraID = iOriaListItem.additionalData;
			}

			View iv = lv.getChildAt(i);
			if (iv instanceof LinearLayout) {
				// find the status icon and the pressed button in the row
				ImageView iImageView = null;
				boolean changeImage = false;

				int subcount = ((LinearLayout) iv).getChildCount();
				for (int j = 0; j < subcount; j++) {
					View siv = ((LinearLayout) iv).getChildAt(j);
					if (siv instanceof ImageView)
						iImageView = (ImageView) siv;
					if (siv instanceof android.view.ViewGroup) {
						int subcount2 = ((android.view.ViewGroup) siv).getChildCount();
						for (int i2 = 0; i2 < subcount2; i2++) {
							View cView = ((android.view.ViewGroup) siv).getChildAt(i2);
							if (cView instanceof Button) {
								if (cView.equals(view)) {
									System.out.println("found at " + i + "," + j + "," + i2 + ",itemID=" + powraPK);
									DRSPOWRiskAssessmentResult.InsertOrUpdate(drspowraID, powraPK, 1L,
											"");
									changeImage = true;
								}
							}
						}
					}
				}
				if (changeImage == true && iImageView != null) {
					// The icon is changed directly, and the item's iconResourceName is set as
					// well, so a row view rebuilt from the item shows green too.
					iImageView.setImageDrawable(getResources().getDrawable(R.drawable.status_green_indicator));
					((OriaListItem) li[lv.getFirstVisiblePosition() + i]).iconResourceName = "drawable/status_green_indicator";
					lv.invalidate();
				}
			}
		}
		// If the ListView is not using listAdapter, it is set back to it.
		if (lv.getAdapter() != listAdapter) {
			lv.setAdapter(listAdapter);
		}
	}

	/**
	 * Works the same way as passupdate, but stores status 3 and shows the amber icon.
	 */
	public void notapplicableupdate(View view) {
		if (OriaLauncher.IsHistoric) return;
		System.out.println("view " + view);
		ListView lv = getListView();
		int count = lv.getChildCount();
		for (int i = 0; i < count; i++) {
			// get the item
			long powraPK = -1;
			long drspowraID = -1;
			Object[] li = listItems.toArray();
			if (i < li.length && li[i] instanceof OriaListItem) {
				OriaListItem iOriaListItem = (OriaListItem) li[lv.getFirstVisiblePosition() + i];
				powraPK = iOriaListItem.itemID;
				drspowraID = iOriaListItem.additionalData;
			}

			View iv = lv.getChildAt(i);
			if (iv instanceof LinearLayout) {
				// find the status icon and the pressed button in the row
				ImageView iImageView = null;
				boolean changeImage = false;

				int subcount = ((LinearLayout) iv).getChildCount();
				for (int j = 0; j < subcount; j++) {
					View siv = ((LinearLayout) iv).getChildAt(j);
					if (siv instanceof ImageView)
						iImageView = (ImageView) siv;
					if (siv instanceof android.view.ViewGroup) {
						int subcount2 = ((android.view.ViewGroup) siv).getChildCount();
						for (int i2 = 0; i2 < subcount2; i2++) {
							View cView = ((android.view.ViewGroup) siv).getChildAt(i2);
							if (cView instanceof Button) {
								if (cView.equals(view)) {
									System.out.println("found at " + i + "," + j + "," + i2 + ",itemID=" + powraPK);
									// The reason is written as an empty string, the same as for
									// status 1.
									DRSPOWRiskAssessmentResult.InsertOrUpdate(drspowraID, powraPK, 3L,
											"");
									changeImage = true;
								}
							}
						}
					}
				}
				if (changeImage == true && iImageView != null) {
					iImageView.setImageDrawable(getResources().getDrawable(R.drawable.status_amber_indicator));
					((OriaListItem) li[lv.getFirstVisiblePosition() + i]).iconResourceName = "drawable/status_amber_indicator";
				}
			}
		}
		if (lv.getAdapter() != listAdapter) {
			lv.setAdapter(listAdapter);
		}
	}

	/**
	 * Works the same way as passupdate, but stores status 2 and then opens DRSPOWRARCheck for the
	 * matched check, passing its IDs and also drsid.
	 */
	public void failupdate(View view) {
		if (OriaLauncher.IsHistoric) return;
		System.out.println("view " + view);
		ListView lv = getListView();
		int count = lv.getChildCount();
		for (int i = 0; i < count; i++) {
			// get the item
			long powraPK = -1;
			long drspowraID = -1;

			// get the ID so we can use it to extract the data we need to pass
			// on
			Object[] li = listItems.toArray();
			if (i < li.length && li[i] instanceof OriaListItem) {
				OriaListItem iOriaListItem = (OriaListItem) li[lv.getFirstVisiblePosition() + i];
				powraPK = iOriaListItem.itemID;
				drspowraID = iOriaListItem.additionalData;
			}

			Intent DRSPOWRARCIntentPopup = null;

			View iv = lv.getChildAt(i);
			if (iv instanceof LinearLayout) {
				// find the status icon and the pressed button in the row
				ImageView iImageView = null;
				boolean changeImage = false;

				int subcount = ((LinearLayout) iv).getChildCount();
				for (int j = 0; j < subcount; j++) {
					View siv = ((LinearLayout) iv).getChildAt(j);
					if (siv instanceof ImageView)
						iImageView = (ImageView) siv;
					if (siv instanceof android.view.ViewGroup) {
						int subcount2 = ((android.view.ViewGroup) siv).getChildCount();
						for (int i2 = 0; i2 < subcount2; i2++) {
							View cView = ((android.view.ViewGroup) siv).getChildAt(i2);
							if (cView instanceof Button) {
								if (cView.equals(view)) {
									System.out.println("found at " + i + "," + j + "," + i2 + ",itemID=" + powraPK);
									// The existing result is read first so that its ReasonFailed
									// is written back unchanged along with the new status.
									Cursor cc = DRSPOWRiskAssessmentResult.getAllCurrentDRSPOWRAResultsChecks(powraPK,drspowraID);
									DRSPOWRiskAssessmentResult drspowrar = DRSPOWRiskAssessmentResult.convertCursorToDRSPOWObject(cc);
									if (cc!=null){
										cc.close();
									}
									DRSPOWRiskAssessmentResult.InsertOrUpdate(drspowraID, powraPK, 2L,drspowrar.ReasonFailed);
									changeImage = true;

									// parameters
									DRSPOWRARCIntentPopup = new Intent(this, DRSPOWRARCheck.class);

									DRSPOWRARCIntentPopup.putExtra("POWRAID", powraPK);
									DRSPOWRARCIntentPopup.putExtra("LOCID", locid);
									DRSPOWRARCIntentPopup.putExtra("DRSPOWRAID", drspowraID);
									DRSPOWRARCIntentPopup.putExtra("DRSID", drsid);

									// Start the intent in a moment once all the updates have been pushed through
								}
							}
						}
					}
				}
				// The icon and the item's iconResourceName are switched to red before the check
				// screen is started below.
				if (changeImage == true && iImageView != null) {
					iImageView.setImageDrawable(getResources().getDrawable(R.drawable.status_red_indicator));
					OriaListItem iOriaListItem = (OriaListItem) li[lv.getFirstVisiblePosition() + i];
					iOriaListItem.iconResourceName = "drawable/status_red_indicator";
					lv.invalidate();

				}
				// The intent is created only in the row where the pressed button was found, so
				// only that row starts the check screen.
				if (DRSPOWRARCIntentPopup != null) {
					startActivity(DRSPOWRARCIntentPopup);
				}

			}
		}

		if (lv.getAdapter() != listAdapter) {
			lv.setAdapter(listAdapter);
		}
	}
}
