/*
 * A compound view made of a text field that cannot be typed into and opens pickers, plus an
 * optional title, icon and error text, all inflated from custom_edit_text. The chosen moment lives
 * in one Calendar that the dialog listeners, setDate and getDate share. Each picker writes its own
 * fields into it, shows the result in the text field through DateUtils, and notifies onDateChange.
 * The picker type sets the flow: DATE shows a date dialog, TIME a custom quarter-hour time dialog,
 * and BOTH a date dialog followed by that time dialog. An empty text field means getDate returns
 * null.
 */
package com.syvara.WS.Views;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.Core.Logger;
import com.syvara.WS.R;
import com.syvara.WS.Utils.DateUtils;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;

public class DatePickerHW extends LinearLayout {

    private EditText editText;
    /**
     * Set from the pickerType XML attribute and defaults to BOTH.
     */
    private DateType type;
    private TextView errorText,title;
    /**
     * Starts at the current time. Each picker overwrites only the fields it handles, so the other
     * fields keep their earlier values.
     */
    private Calendar calendar;
    private OnDateChange onDateChange;
    private IconListener iconListener;


    public DatePickerHW(Context context) {
        super(context);
        init(null);
    }

    public DatePickerHW(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Inflating with this as the root attaches the layout as children, so the findViewById calls
     * that follow can find its views.
     */
    public void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.custom_edit_text, this);
        editText = (EditText) findViewById(R.id.idEditText);
        errorText = (TextView) findViewById(R.id.idErrorText);
        title = (TextView) findViewById(R.id.idTextView);
        type = DateType.BOTH;
        String titleTxt = null;
        // Defaults when no attributes are given: active, left-aligned, no icon and the title
        // hidden.
        boolean active = true,centeredText = false;
        int iconResId =0,titleTxtColor = 0;
        if(attrs != null){
            TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.DatePickerHW, 0, 0);
            // index 4 of the DatePickerHW styleable: title text color
            titleTxtColor = a.getColor(4, 0);
            active = a.getBoolean(R.styleable.DatePickerHW_active, true);
            titleTxt = a.getString(R.styleable.DatePickerHW_titleText);
            centeredText = a.getBoolean(R.styleable.DatePickerHW_centered,false);
            iconResId = a.getResourceId(R.styleable.DatePickerHW_iconDrawable, 0);
            // Values 0, 1 and 2 select BOTH, TIME and DATE. Any other value leaves BOTH.
            switch (a.getInt(R.styleable.DatePickerHW_pickerType, 0)){
                case 0: type = DateType.BOTH;break;
                case 1: type = DateType.TIME;break;
                case 2: type = DateType.DATE;break;
            }
            a.recycle();
        }

        // The icon is shown only for a non-zero resource id. Taps reach iconListener, which can be
        // set later.
        findViewById(R.id.idTxtIcon).setVisibility(iconResId > 0 ? View.VISIBLE : View.GONE);
        if(iconResId > 0) {
            ((ImageView) findViewById(R.id.idTxtIcon)).setImageResource(iconResId);
            findViewById(R.id.idTxtIcon).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(iconListener != null) iconListener.onClick();
                }
            });
        }
        // A color value of 0 counts as unset, so a fully transparent title color cannot be chosen
        // through the attribute.
        if(titleTxtColor != 0) title.setTextColor(titleTxtColor);
        if(centeredText){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            title.setLayoutParams(params);
            editText.setGravity(Gravity.CENTER);
        }
        if(titleTxt != null) title.setText(titleTxt);
        else title.setVisibility(GONE);

        // Because the field is not focusable, a tap fires the click listener instead of opening
        // the keyboard. The text changes only through the pickers or setDate.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);

        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Captured at construction. setActive later changes only the enabled state, not this flag.
        final boolean finalActive = active;
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(finalActive) {
                    // Opening a picker clears the error look: it restores the plain stroke
                    // background and hides the error text.
                    setEditTextBackround(R.drawable.rectangle_stroke);
                    errorText.setVisibility(GONE);
                    switch (type) {
                        case BOTH:
                            // The dialog opens at the Calendar's current year, month and day.
                            // MONTH is zero-based on both sides, so no conversion is needed.
                            DatePickerDialog dateDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                            dateDialog.show();
                            break;
                        case DATE:
                            new DatePickerDialog(getContext(), R.style.DialogTheme, dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                            break;
                        case TIME:
                            showTimeDialog(calendar);
                            break;
                    }
                }
            }
        });
    }
    /**
     * BOTH flow: the date fields go into calendar at once, then the time dialog opens. The text
     * and onDateChange update only when a time is saved, so dismissing the time dialog leaves
     * calendar holding the new date while the text still shows the old value.
     */
    final DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, final int yearSelected, final int monthSelected, final int daySelected) {
            calendar.set(Calendar.YEAR, yearSelected);
            calendar.set(Calendar.MONTH, monthSelected);
            calendar.set(Calendar.DAY_OF_MONTH, daySelected);
            showTimeDialog(calendar, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    editText.setText(DateUtils.GetDateString(calendar.getTime()));
                    if(onDateChange != null) onDateChange.OnDateChange(calendar.getTime());
                }
            });
        }
    };

    /**
     * DATE flow: the time-of-day fields are untouched. getDate therefore returns the picked day
     * with whatever hour and minute calendar already held, which at first is the creation time.
     */
    final DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, final int yearSelected, final int monthSelected, final int daySelected) {
            calendar.set(Calendar.YEAR, yearSelected);
            calendar.set(Calendar.MONTH, monthSelected);
            calendar.set(Calendar.DAY_OF_MONTH, daySelected);
            editText.setText(DateUtils.GetDateNoTime(calendar.getTime()));
            if(onDateChange != null) onDateChange.OnDateChange(calendar.getTime());
        }
    };

    private void showTimeDialog(Calendar calendar){
        showTimeDialog(calendar, timeStartListener);
    }
    /**
     * TIME flow: only hour and minute change, and the day stays as set by setDate or at
     * construction.
     */
    final TimePickerDialog.OnTimeSetListener timeStartListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hour, int minute) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            editText.setText(DateUtils.GetTime(calendar.getTime()));
            if(onDateChange != null) onDateChange.OnDateChange(calendar.getTime());
        }
    };
    /**
     * The parameter shadows the timeStartListener field, so the callback passed in is the one run
     * on save. The view's context must be a WSActivity, or the cast throws ClassCastException.
     */
    private void showTimeDialog(Calendar calendar, final TimePickerDialog.OnTimeSetListener timeStartListener){
        View view = ((WSActivity)getContext()).getLayoutInflater().inflate(R.layout.dialog_time_picker, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.DialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();
        final NumberPicker hour = (NumberPicker) view.findViewById(R.id.idTimePickerHour);
        final NumberPicker min = (NumberPicker) view.findViewById(R.id.idTimePickerMin);
        hour.setMaxValue(23);
        hour.setMinValue(0);
        hour.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int i) {
                return String.format("%02d", i);
            }
        });
        // minutes are picked in steps of 15
        min.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int i) {
                return String.format("%02d", i*15);
            }
        });

        // The minute picker holds an index from 0 to 3, shown as 00, 15, 30 or 45.
        min.setMaxValue(3);
        min.setMinValue(0);
        // The index is the current minute divided by 15, truncated, so 37 becomes 2 and is shown
        // as 30.
        min.setValue(calendar.get(Calendar.MINUTE)/15);

        // forces the picker to redraw its value through the formatter
        try{
            Method method = min.getClass().getDeclaredMethod("changeValueByOne", boolean.class);
            method.setAccessible(true);
            method.invoke(min, true);
        }catch (Exception ex){Logger.Log(ex, getContext());}

        hour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        view.findViewById(R.id.idSaveTimePicker).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is turned back into minutes, so 3 becomes 45. No TimePicker view
                // exists here, so null is passed. Seconds are never set by the pickers.
                timeStartListener.onTimeSet(null, hour.getValue(), min.getValue()*15);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    public void setActive(boolean active) {
        editText.setEnabled(active);
    }

    public void setOnDateChange(OnDateChange onDateChange) {
        this.onDateChange = onDateChange;
    }
    public void setIconListener(IconListener iconListener) {
        this.iconListener = iconListener;
    }

    public void setError(String error) {
        setEditTextBackround(R.drawable.rectangle_red_stroke);
        title.setTextColor(getContext().getResources().getColor(R.color.red));
        errorText.setText(error);
        errorText.setVisibility(VISIBLE);
    }
    public void setError(int error) {
        setEditTextBackround(R.drawable.rectangle_red_stroke);
        title.setTextColor(getContext().getResources().getColor(R.color.red));
        errorText.setText(error);
        errorText.setVisibility(VISIBLE);
    }
    /**
     * setBackgroundResource can replace the view's padding with the drawable's padding, so the
     * four values are saved and applied again.
     */
    private void setEditTextBackround(int backgroundResId){
        int paddingLeft = editText.getPaddingLeft();
        int paddingTop = editText.getPaddingTop();
        int paddingRight = editText.getPaddingRight();
        int paddingBottom = editText.getPaddingBottom();
        editText.setBackgroundResource(backgroundResId);
        editText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
    /**
     * Empty text means no value, even though calendar always holds a time.
     */
    public boolean isEmpty(){
        return editText.getText().toString().isEmpty();
    }
    public Date getDate(){
        return getDate(false);
    }
    /**
     * excludeSeconds zeroes the seconds and milliseconds in the shared calendar itself, so later
     * getDate(false) calls also return zero for them. Without it, the seconds come from the
     * creation time: a view built at 10:15:42 keeps 42 seconds after any pick.
     */
    public Date getDate(boolean excludeSeconds){
        if(editText.getText().toString().isEmpty()) return null;
        if(excludeSeconds) {
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTime();
        }
        return calendar.getTime();
    }
    /**
     * Null clears the text, so getDate returns null, but calendar keeps its previous value and the
     * next picker opens at it. The text format follows type.
     */
    public void setDate(Date date){
        if(date == null){
            editText.setText("");
        }else {
            calendar.setTime(date);
            if (type.equals(DateType.BOTH)) {
                editText.setText(DateUtils.GetDateString(date));
            } else if (type.equals(DateType.DATE)) {
                editText.setText(DateUtils.GetDateNoTime(date));
            } else if (type.equals(DateType.TIME)) {
                editText.setText(DateUtils.GetTime(date));
            }
        }
    }

    public interface IconListener {
        void onClick();
    }

    public interface OnDateChange{
        void OnDateChange(Date date);
    }

    public enum DateType{
        TIME,DATE,BOTH
    }
}
