/*
 * Full-screen date picker that sends a chosen date and time on to VehiclesPopup. onCreate sets up
 * the wheels: a day wheel that spans 31 days on each side of today, plus hour and minute wheels
 * that are hidden but still set from the default date or from today. It then turns the default
 * date into a day-wheel index. onOKClick reverses that mapping, formats the result as dd/MM/yyyy
 * HH:mm:ss, and forwards it together with the end-of-day id and the rest-day flag.
 */
package com.syvara.WS.VehicleChecklist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class DatePickerPopup extends OriaActivity {

	private EditText datePicker;	
	private int returnDateCode;
	private WheelView hours;
	private WheelView mins;	

	//calendar used to set the day of the week
	private Calendar calendar;
	
	//wheel view of days
	private WheelView day;
	/**
	 * Builds the day wheel's rows from a Calendar fixed when the screen is created.
	 */
	private DayArrayAdapter dayAdapter;
	
	private LinearLayout day_box;
	private LinearLayout hours_box;
	private LinearLayout mins_box;
	/**
	 * When true, the minute wheel holds only the four quarter-hour values, so the wheel index and
	 * the minute value are different numbers.
	 */
	private boolean bFifiteenMinutesOfFame = false;
	
	private static final int HOW_MANY_DAYS = 62;
	/**
	 * 62 / 2 = 31, the wheel index of today; the wheel holds 63 rows, indexes 0 to 62.
	 */
	private static final int TODAY_INDEX = HOW_MANY_DAYS / 2;
	private long eod_id = -1L; 
	private Boolean askAboutRestDay = false;
	private String defaultDate = null;
	private boolean dayBoxWidened = false;


	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)	{
		
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_date_time_picker;
		setContentView(viewID);
		// -1 marks that no return code was given; it is left unchanged if the intent has no
		// extras.
		returnDateCode = -1;
		
	   	Bundle bundle = getIntent().getExtras();
    	if(bundle != null)
    	{
    		returnDateCode = bundle.getInt("ReturnDateCode");
    		bFifiteenMinutesOfFame = bundle.getBoolean("IsFifteenMinutes");
    		defaultDate = bundle.getString("DefaultDate");
    		eod_id = bundle.getLong("eodID");
    		askAboutRestDay = bundle.getBoolean("AskAboutRestDay");
    	}
    	
    	hours = (WheelView) findViewById(R.id.hour);
    	
    	mins = (WheelView) findViewById(R.id.mins);	

    	day_box =(LinearLayout) findViewById(R.id.day_box);
    	hours_box =(LinearLayout) findViewById(R.id.hour_box);
		mins_box = (LinearLayout) findViewById(R.id.min_box);
		
		// hide the hour and minute wheels
		hours_box.setVisibility(View.GONE);
    	mins_box.setVisibility(View.GONE);
    	hours.setVisibility(View.GONE);
    	mins.setVisibility(View.GONE);


		NumericWheelAdapter hourAdapter =
			new NumericWheelAdapter(this, 0, 23, "%02d");
			 hourAdapter.setItemResource(R.layout.wheel_text_item);
			 hourAdapter.setItemTextResource(R.id.text);
		 hours.setViewAdapter(hourAdapter);

		 // In quarter-hour mode the wheel shows "00","15","30","45", so index 2 stands for 30
		 // minutes.
		 if(bFifiteenMinutesOfFame)
		 {
				ArrayWheelAdapter<String> minAdapter  =new ArrayWheelAdapter<String>(this,new String[]{"00","15","30","45"});
	        
		       minAdapter.setItemResource(R.layout.wheel_text_item);
		       minAdapter.setItemTextResource(R.id.text);
	        
	        mins.setViewAdapter(minAdapter);
	        mins.setCyclic(true);
		 }
		 else
		 {
			 NumericWheelAdapter minAdapter =
		               new NumericWheelAdapter(this, 0, 59, "%02d");
		        minAdapter.setItemResource(R.layout.wheel_text_item);
		        minAdapter.setItemTextResource(R.id.text);
		        mins.setViewAdapter(minAdapter);
		        mins.setCyclic(true);
		 }
		 
		 	calendar = Calendar.getInstance();
		 	
		 	// The hidden hour and minute wheels still start at the default date's time, or at the
		 	// time of the date from Utils.getDateToday, and onOKClick reads them back.
		 	if(defaultDate != null && !defaultDate.isEmpty()){
		 		calendar.setTime(Utils.parseStringToDate(defaultDate));
		 	}
		 	else
		 	{
		 		calendar.setTime(Utils.getDateToday());
		 	}
		 	int hrs = calendar.get(Calendar.HOUR_OF_DAY  );
		 	hours.setCurrentItem(hrs);
		 	
             if(bFifiteenMinutesOfFame) {
            	 // Rounds the minute down to a quarter: minute 40 gives index 40/15 = 2, which
            	 // shows as "30".
            	 mins.setCurrentItem((calendar.get(Calendar.MINUTE)/15));
             }
             else
             {
            	 mins.setCurrentItem(calendar.get(Calendar.MINUTE));
             }
	     
    	day = (WheelView) findViewById(R.id.day);
    	dayAdapter = new DayArrayAdapter(this, Calendar.getInstance());
    	day.setViewAdapter(dayAdapter);
    	int index = TODAY_INDEX;
    	if(defaultDate != null && !defaultDate.isEmpty()){
    		Calendar cGiven = (Calendar)calendar.clone();
    		Calendar cToday = Calendar.getInstance();
    		
    		// Moves the given date one day at a time toward today, stepping the index the opposite
    		// way until the calendar days match; a date three days ago stops at index 28. The loop
    		// ends at 0 or at 62, so dates further than 31 days away are shown at the wheel's
    		// edge.
    		if(cGiven.before(cToday)){
    			for (index = TODAY_INDEX; index > 0; index--) 
    			{
    				if(cGiven.get(Calendar.YEAR) == cToday.get(Calendar.YEAR) &&
    						cGiven.get(Calendar.MONTH) == cToday.get(Calendar.MONTH) &&
    						cGiven.get(Calendar.DAY_OF_MONTH) == cToday.get(Calendar.DAY_OF_MONTH))
    					break;
    				
    				cGiven.add(Calendar.DAY_OF_MONTH, 1);
    			}
    		}
    		else if (cGiven.after(cToday))
    		{
    			for (index = TODAY_INDEX; index < HOW_MANY_DAYS; index++)
    			{
    				if(cGiven.get(Calendar.YEAR) == cToday.get(Calendar.YEAR) &&
    						cGiven.get(Calendar.MONTH) == cToday.get(Calendar.MONTH) &&
    						cGiven.get(Calendar.DAY_OF_MONTH) == cToday.get(Calendar.DAY_OF_MONTH))
    					break;
    				
    				cGiven.add(Calendar.DAY_OF_MONTH, -1);
    			}
    		}
    		
    		day.setCurrentItem(index);
    	}
    	else
    	{
    		day.setCurrentItem(TODAY_INDEX);
    	}
	}
		
	/**
	 * Renders each day row on the fly from an offset against a start Calendar; getItemText returns
	 * "" because getItem sets the row text itself.
	 */
	private class DayArrayAdapter extends AbstractWheelTextAdapter{

        // Count of days to be shown
        private int daysCount = HOW_MANY_DAYS;
        
     // Calendar
        Calendar calendar1;

        /**
         * Constructor
         */
        protected DayArrayAdapter(Context context, Calendar calendar) {
            super(context, R.layout.date_time_day, NO_RESOURCE);
            this.calendar1 = calendar;
            
            setItemTextResource(R.id.date_time_monthday);
        }
        
        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // offset in days from today
            int offset = (-daysCount/2) + index;
            Calendar newCalendar = (Calendar) calendar1.clone();
            newCalendar.add(Calendar.DAY_OF_YEAR, offset);
            
            View view = super.getItem(index, cachedView, parent);

                // Weekday
                TextView weekday = (TextView) view.findViewById(R.id.date_time_weekday);


                // The row for today shows only "Today", in blue, with no weekday.
                if (offset==0) {
                    weekday.setText("");
                } else {
                    DateFormat format = new SimpleDateFormat("EEE");
                    weekday.setText(format.format(newCalendar.getTime()));
                }
                
                TextView monthday = (TextView) view.findViewById(R.id.date_time_monthday);
                // Month day
                if (offset==0) {
                	monthday.setText("Today");
                    monthday.setTextSize(30);
                	monthday.setTextColor(0xFF0000F0);
                } else {
                	
                	DateFormat format = new SimpleDateFormat("MMM d"); //Dec 12
                	monthday.setText(format.format(newCalendar.getTime()));
                	monthday.setTextColor(0xFF111111);
                    monthday.setTextSize(30);
                }
                
           
            return view;
        }

        @Override
        public int getItemsCount() {
            // 62 + 1 = 63 rows, so today at index 31 has 31 days on each side.
            return daysCount + 1;
        }
        
        @Override
        protected CharSequence getItemText(int index) {
            return "";
        }
    }

	
	
	  @Override
	  public void onWindowFocusChanged(boolean hasFocus) {
	    super.onWindowFocusChanged(hasFocus);	  
	    		    
	       // Widens the day column by half once layout has given it a width, since the width is 0
	       // before that. This is applied only once, on the first focus change after layout.
	       int Width =(int)Math.round(day_box.getWidth() * 1.5);
	       if(Width> 0 && !dayBoxWidened) {
	       		day_box.getLayoutParams().width = Width;
	       		dayBoxWidened = true;
	       }
	   	}

	/**
	 * The hardware back key is ignored, so only the on-screen back button closes the picker.
	 */
	@Override
	public void onBackPressed()
	{
		//don't allow to go back from here
	}
	
	public void onBackClick(View v) {		
		finish();
	}
	
	public void onOKClick(View v) {
		
		//day index runs from 0 to HOW_MANY_DAYS with today at TODAY_INDEX; convert it to an offset from today
		 int dayIndex = day.getCurrentItem();
		 
		 // Turns the wheel index back into a day offset, for example 28 - 31 = -3, and applies it
		 // to the current date.
		 dayIndex =  dayIndex -TODAY_INDEX; 
		 Calendar _calendar = Calendar.getInstance();
		 _calendar.add(Calendar.DATE, dayIndex);
		 
		 int dayOfMonth = _calendar.get(Calendar.DAY_OF_MONTH);
		 int month = _calendar.get(Calendar.MONTH);
		 int year = _calendar.get(Calendar.YEAR);
		 int dayHours  = hours.getCurrentItem();
         int dayMinutes  = mins.getCurrentItem();
         if(bFifiteenMinutesOfFame)
         {
        	 // Turns the quarter-hour wheel index back into minutes; indexes 0 to 3 give 0, 15, 30
        	 // and 45.
        	 if(dayMinutes == 0)
        		 dayMinutes = 0;
        	 else if(dayMinutes ==1)
        		 dayMinutes = 15;
        	 else if(dayMinutes ==2)
        		 dayMinutes = 30;
        	 else if(dayMinutes ==3)
        		 dayMinutes = 45;
         }
         
         String finalDate = "";
         //dd/MM/yyyy HH:mm:ss
         month++;
         
         // Each field under 10 gets a leading zero, so hour 7 and minute 5 become " 07:05", and
         // seconds are always written as ":00".
         if(dayOfMonth > 9)
        	 finalDate += dayOfMonth;
         else
        	 finalDate += ("0" + dayOfMonth);
         finalDate += "/";
         if(month > 9)
        	 finalDate += month;
         else
        	 finalDate += ("0" + month);
         finalDate += "/";
         finalDate += year;
         finalDate += " ";
         if(dayHours > 9)
        	 finalDate += dayHours;
         else
        	 finalDate += ("0" + dayHours);
         finalDate += ":";
         if(dayMinutes > 9)
        	 finalDate += dayMinutes;
         else
        	 finalDate += ("0" + dayMinutes);
         
         finalDate += ":00";
         
         
         // The date is handed to VehiclesPopup, and this picker then finishes, so going back from
         // there skips it.
         Intent vehicleScreenIntent = new Intent(this, VehiclesPopup.class);
		 vehicleScreenIntent.putExtra("eodID", eod_id); //so we know which eod to apply this to
		 vehicleScreenIntent.putExtra("AskAboutRestDay", askAboutRestDay);
		 vehicleScreenIntent.putExtra("EODDate", finalDate);				
		 
	     startActivity(vehicleScreenIntent);
	     finish();
	}

	
	
}
