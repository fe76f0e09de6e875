package com.syvara.WS.Objects;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class OriaGestureListener extends GestureDetector.SimpleOnGestureListener{

	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 350;
	
	/**
	 * True for a horizontal fling in either direction: vertical drift at most 250, horizontal
	 * travel over 120 and horizontal speed over 350. Moving x from 400 to 200 at 800 per second
	 * qualifies.
	 */
	@Override    
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		 boolean result = false;
        
        float diffAbs = Math.abs(e1.getY() - e2.getY());
        float diff = e1.getX() - e2.getX();
         
        if (diffAbs > SWIPE_MAX_OFF_PATH)
            return result;
         
        // Swipe from right to left
        if (diff > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
               result = true;
        }
        // Swipe from left to right
        else if  (-diff > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
               result = true;
        }
         
        return result;
    }	
}
