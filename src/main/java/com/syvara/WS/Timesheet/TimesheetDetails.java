package com.syvara.WS.Timesheet;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.syvara.WS.Database.Database;
import com.syvara.WS.Database.Objects.Timesheet;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.Objects.Signature;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

/**
 * The timesheet of one end of day (eodID extra): hours, police stop, cash basis, subsistence,
 * notes, rest-day reason and the operative's signature (Signature, TYPE "TIMESHEET"). The list holds
 * the operatives on the day's DRSs: the tick is their subsistence claim (TimesheetDRSOperativeValues,
 * sent by JsonTimesheet), and tapping one opens their bonus behind their password
 * (TimesheetBonus_Login).
 */
public class TimesheetDetails extends OriaListActivity {

	private long eod_id = -1;
	private Timesheet ts;

	private EditText Hours, Minutes, StoppedByPolice, CashBasis, Notes, RestDayReason;
	private CheckBox IsStoppedByPolice, IsCashBasis, IsClaimSubstance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_oria_timesheet_details;
		setContentView(viewID);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			eod_id = extras.getLong("eodID");
		}

		Hours = (EditText) findViewById(R.id.timesheet_hours);
		Minutes = (EditText) findViewById(R.id.timesheet_minutes);
		StoppedByPolice = (EditText) findViewById(R.id.timesheet_stoppedbypolice);
		CashBasis = (EditText) findViewById(R.id.timesheet_cashbasis);
		Notes = (EditText) findViewById(R.id.timesheet_notes);
		RestDayReason = (EditText) findViewById(R.id.timesheet_restdayreason);
		IsStoppedByPolice = (CheckBox) findViewById(R.id.timesheet_isstoppedbypolice);
		IsCashBasis = (CheckBox) findViewById(R.id.timesheet_iscashbasis);
		IsClaimSubstance = (CheckBox) findViewById(R.id.timesheet_isclaimsubstance);

		ts = Timesheet.getTimesheetForEOD(eod_id);
		Hours.setText(String.valueOf(ts.TotalHours));
		Minutes.setText(String.valueOf(ts.TotalMinutes));
		IsStoppedByPolice.setChecked(ts.IsStoppedByPolice == 1);
		StoppedByPolice.setText(ts.StoppedByPolice);
		IsCashBasis.setChecked(ts.IsCashBasis == 1);
		CashBasis.setText(ts.CashBasis);
		IsClaimSubstance.setChecked(ts.IsClaimSubstance == 1);
		Notes.setText(ts.Notes);
		RestDayReason.setText(ts.RestDayReason);
		RestDayReason.setVisibility(ts.IsRestDay == 1 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Operatives on this end of day's DRSs, each with its subsistence claim for this timesheet.
	 */
	@Override
	protected void getData() {
		primaryCursor = Database.db.rawQuery("SELECT DISTINCT cmOperative.OperativePK, cmOperative.Forename, cmOperative.Surname, "
				+ "TimesheetDRSOperativeValues.IsClaimSubstance FROM mcDRSOperative "
				+ "JOIN mcDRS ON mcDRSOperative.DRSFK = mcDRS._id "
				+ "JOIN mcEndOfDay ON mcDRS.EODGUID = mcEndOfDay.EODGUID "
				+ "JOIN cmOperative ON cmOperative.OperativePK = mcDRSOperative.OperativeFK "
				+ "LEFT JOIN TimesheetDRSOperativeValues ON TimesheetDRSOperativeValues.TimesheetFK = ? "
				+ "AND TimesheetDRSOperativeValues.OperativeFK = cmOperative.OperativePK "
				+ "WHERE mcEndOfDay._id = ? ORDER BY cmOperative.Surname, cmOperative.Forename",
				new String[] { String.valueOf(ts._id), String.valueOf(eod_id) });
		if (primaryCursor != null && primaryCursor.moveToFirst()) {
			do {
				OriaListItem item = new OriaListItem();
				item._rowLayoutID = R.layout.threerowwithiconcheckboxlayout;
				item.itemID = primaryCursor.getLong(0);
				item.itemName = primaryCursor.getString(1) + " " + primaryCursor.getString(2);
				item.itemDescription = "Claims subsistence when ticked; tap to see the bonus";
				item.iconResourceName = "drawable/popup_indicator";
				item.isChecked = primaryCursor.getInt(3) == 1;
				listAdapter.add(item);
			} while (primaryCursor.moveToNext());
		}
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * Writes the screen to the timesheet, re-read first so a DataUUID set by the signature screen
	 * is kept. Returns false, after telling the user, when hours or minutes are not numbers.
	 */
	private boolean saveData() {
		if (OriaLauncher.IsHistoric) return true;
		long h, m;
		try {
			h = Long.parseLong(Hours.getText().toString().trim().isEmpty() ? "0" : Hours.getText().toString().trim());
			m = Long.parseLong(Minutes.getText().toString().trim().isEmpty() ? "0" : Minutes.getText().toString().trim());
			if (h < 0 || m < 0 || m > 59) throw new NumberFormatException();
		} catch (NumberFormatException e) {
			Utils.showValidationDialog(this, "Hours must be a positive number and minutes between 0 and 59.");
			return false;
		}
		ts = Timesheet.getTimesheetForEOD(eod_id);
		ts.TotalHours = h;
		ts.TotalMinutes = m;
		ts.IsStoppedByPolice = IsStoppedByPolice.isChecked() ? 1 : 0;
		ts.StoppedByPolice = StoppedByPolice.getText().toString();
		ts.IsCashBasis = IsCashBasis.isChecked() ? 1 : 0;
		ts.CashBasis = CashBasis.getText().toString();
		ts.IsClaimSubstance = IsClaimSubstance.isChecked() ? 1 : 0;
		ts.Notes = Notes.getText().toString();
		ts.RestDayReason = RestDayReason.getText().toString();
		ts.updateDatabase(ts);
		ts.updateDatabasehm(ts);

		for (OriaListItem item : listItems) {
			String[] args = new String[] { String.valueOf(ts._id), String.valueOf(item.itemID) };
			Database.db.delete("TimesheetDRSOperativeValues", "TimesheetFK = ? AND OperativeFK = ?", args);
			ContentValues values = new ContentValues();
			values.put("TimesheetFK", ts._id);
			values.put("OperativeFK", item.itemID);
			values.put("IsClaimSubstance", item.isChecked ? 1 : 0);
			Database.db.insert("TimesheetDRSOperativeValues", null, values);
		}
		return true;
	}

	public void onOKClick(View v) {
		try {
			if (saveData()) finish();
		} catch (Exception ex) {
			OriaLog.e("***General Exception in TimesheetDetails::onOKClick()*** \n" + ex.getMessage(), ex);
			Utils.showErrorDialog(v.getContext(), "Error when saving data, please check logs");
		}
	}

	public void onBackClick(View v) {
		finish();
	}

	public void onSignatureClick(View v) {
		if (saveData()) {
			Intent signatureIntent = new Intent(this, Signature.class);
			signatureIntent.putExtra("DRSID", ts._id);
			signatureIntent.putExtra("TYPE", "TIMESHEET");
			startActivity(signatureIntent);
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		if (saveData()) {
			Intent bonusIntent = new Intent(this, TimesheetBonus_Login.class);
			bonusIntent.putExtra("eodID", eod_id);
			bonusIntent.putExtra("OPID", listItems.get(position).itemID);
			startActivity(bonusIntent);
		}
	}
}
