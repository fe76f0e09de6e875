package com.syvara.WS.Utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.syvara.WS.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Picks a date and time. Extras: "ReturnDateCode" (the result code on OK, so the caller knows
 * which date it asked for), "DefaultDate" (the date shown first, in any form
 * Utils.parseStringToDate reads; now when missing) and "IsFifteenMinutes" (minutes in quarter
 * hours). OK returns the ReturnDateCode with the picked time under "DateTime", formatted by
 * Utils.parseDateToString; Cancel returns RESULT_CANCELED.
 */
public class DateTimePicker extends Activity {

	private static final String[] QUARTERS = {"00", "15", "30", "45"};

	private int returnDateCode;
	private boolean isFifteenMinutes;
	private DatePicker datePicker;
	private NumberPicker hourPicker, minutePicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.datetimepicker);

		Intent intent = getIntent();
		returnDateCode = intent.getIntExtra("ReturnDateCode", RESULT_OK);
		isFifteenMinutes = intent.getBooleanExtra("IsFifteenMinutes", false);
		Date date = Utils.parseStringToDate(intent.getStringExtra("DefaultDate"));
		if (date == null) date = isFifteenMinutes ? Utils.getDateToday15M() : Utils.getDateToday();
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		datePicker = (DatePicker) findViewById(R.id.dtpDate);
		hourPicker = (NumberPicker) findViewById(R.id.dtpHour);
		minutePicker = (NumberPicker) findViewById(R.id.dtpMinute);

		datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		hourPicker.setMinValue(0);
		hourPicker.setMaxValue(23);
		hourPicker.setFormatter(TWO_DIGITS);
		hourPicker.setValue(c.get(Calendar.HOUR_OF_DAY));
		minutePicker.setMinValue(0);
		if (isFifteenMinutes) {
			minutePicker.setMaxValue(QUARTERS.length - 1);
			minutePicker.setDisplayedValues(QUARTERS);
			minutePicker.setValue(c.get(Calendar.MINUTE) / 15);
		} else {
			minutePicker.setMaxValue(59);
			minutePicker.setFormatter(TWO_DIGITS);
			minutePicker.setValue(c.get(Calendar.MINUTE));
		}

		findViewById(R.id.dtpOk).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtra("DateTime", Utils.parseDateToString(getPickedDate()));
				setResult(returnDateCode, data);
				finish();
			}
		});
		findViewById(R.id.dtpCancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}

	private Date getPickedDate() {
		Calendar c = Calendar.getInstance();
		c.clear();
		int minute = isFifteenMinutes ? minutePicker.getValue() * 15 : minutePicker.getValue();
		c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), hourPicker.getValue(), minute, 0);
		return c.getTime();
	}

	private static final NumberPicker.Formatter TWO_DIGITS = new NumberPicker.Formatter() {
		@Override
		public String format(int value) {
			return String.format(Locale.ENGLISH, "%02d", value);
		}
	};
}
