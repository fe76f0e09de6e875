package com.syvara.WS.Objects;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Watches an activity's touches and reports swipes and double taps to its listener. A swipe is a
 * fling that travels over 120 px along one axis, drifts at most 250 px along the other and moves
 * faster than 350 px/s; the screen's OriaActivity finishes on a swipe to the right.
 */
public class OriaGestureFilter extends GestureDetector.SimpleOnGestureListener {

	public static final int SWIPE_UP = 1;
	public static final int SWIPE_DOWN = 2;
	public static final int SWIPE_LEFT = 3;
	public static final int SWIPE_RIGHT = 4;

	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 350;

	public interface SimpleGestureListener {
		void onSwipe(int direction);
		void onDoubleTap();
	}

	private final SimpleGestureListener listener;
	private final GestureDetector detector;

	public OriaGestureFilter(Activity context, SimpleGestureListener listener) {
		this.listener = listener;
		this.detector = new GestureDetector(context, this);
	}

	public boolean onTouchEvent(MotionEvent event) {
		return this.detector.onTouchEvent(event);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e1 == null || e2 == null) return false;
		float dx = e2.getX() - e1.getX();
		float dy = e2.getY() - e1.getY();

		if (Math.abs(dy) <= SWIPE_MAX_OFF_PATH && Math.abs(dx) > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			this.listener.onSwipe(dx > 0 ? SWIPE_RIGHT : SWIPE_LEFT);
			return true;
		}
		if (Math.abs(dx) <= SWIPE_MAX_OFF_PATH && Math.abs(dy) > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
			this.listener.onSwipe(dy > 0 ? SWIPE_DOWN : SWIPE_UP);
			return true;
		}
		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		this.listener.onDoubleTap();
		return true;
	}
}
