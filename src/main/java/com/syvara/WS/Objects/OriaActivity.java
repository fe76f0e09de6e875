package com.syvara.WS.Objects;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base activity: the back key is swallowed, and a swipe reported as direction 4 finishes the
 * activity unless a subclass clears allowFinish.
 */
public class OriaActivity extends Activity implements OriaGestureFilter.SimpleGestureListener{

	/**
	 * The layout a subclass shows. unbindDrawables inflates it when it is given no view.
	 */
	protected int viewID;
	protected boolean allowFinish = false;
	protected boolean allowSwipe = true;
	private OriaGestureFilter detector;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		System.gc();
		super.onCreate(savedInstanceState);
		this.allowSwipe = true;
		this.detector = new OriaGestureFilter(this,this);
		this.allowFinish = true;
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		return super.onRetainNonConfigurationInstance();
	}	
	
	@Override
	protected void onResume() {
		super.onResume();
	}	

    @Override
	public void onDoubleTap() {
	}
	
	@Override
	public void onBackPressed() {
		return;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent me){
		// The detector's result is ignored, so views still receive every touch after the detector
		// has seen it.
		if (this.allowSwipe){
			this.detector.onTouchEvent(me);
		}
		return super.dispatchTouchEvent(me);
	}
		
	@Override 
	protected void onDestroy() { 
		this.unbindDrawables(getWindow().getDecorView());
		super.onDestroy();
		System.gc();
	}	

	private void unbindDrawables(View v) {
		View tempView = null;
		if (v!=null){
			 tempView = v;
		}
		else{
			LayoutInflater li = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
			tempView = li.inflate(this.viewID, null);
		}

		if (tempView != null) {
			if (tempView.getBackground() != null){
				tempView.getBackground().setCallback(null);
			}
			if (tempView instanceof ViewGroup) {
				// Children are walked before removeAllViews, which would otherwise drop them from
				// the tree.
				for (int i = 0; i < ((ViewGroup) tempView).getChildCount(); i++) {
					this.unbindDrawables(((ViewGroup) tempView).getChildAt(i));
				}
				// AdapterView subclasses throw UnsupportedOperationException from removeAllViews;
				// their children have already been unbound.
				try{
				((ViewGroup) tempView).removeAllViews();
				}
				catch(UnsupportedOperationException uoEx){
					//do nothing
				}
			}
		}
	}

	@Override
	public void onSwipe(int direction) {
		switch (direction) {
		case 4:
			if (this.allowFinish){finish();}
			break;
		}
	}

}
