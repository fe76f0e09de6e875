/*
 * Records finger strokes as short line segments and repaints them in the foreground colour over a
 * background-filled rectangle, and getBitmap renders the same drawing off-screen. Touch events
 * append segments, clear drops them all, and the paints are created only by init or the
 * four-argument constructor.
 */
package com.syvara.WS.Objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class SigView extends View {
	/**
	 * Each entry is one segment {x1, y1, x2, y2}, with touch coordinates truncated to short.
	 */
	ArrayList<short[]> points = new ArrayList<short[]>();
	/**
	 * Starting at -1 means the first touch has no earlier point, so it adds no segment.
	 */
	short lastX = -1;
	short lastY = -1;
	int viewWidth;
	int viewHeight;
	int backCol;
	int foreCol;
	private Paint fPaint;
	private Paint bPaint;


	public void clear() {
		points = new ArrayList<short[]>();
		invalidate();
	}

	SigView(Context context) {
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	/**
	 * For a pad inflated from a layout, which sizes it; only the colours are set here.
	 */
	protected SigView(Context context, AttributeSet attrs, int backcol, int forecol) {
		super(context, attrs);
		backCol = backcol;
		foreCol = forecol;
		fPaint = createPaint(forecol);
		bPaint = createPaint(backcol);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	/**
	 * The width and height become LinearLayout parameters, so this assumes the parent is a
	 * LinearLayout.
	 */
	void init(int width, int height,int backcol, int forecol) {
		viewWidth = width;
		viewHeight = height;
		backCol = backcol;
		foreCol = forecol;
		fPaint = createPaint(forecol);
		bPaint = createPaint(backcol);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);
		this.setLayoutParams(params);
		setFocusable(true);    
	}

	static Paint createPaint(int col) {
		Paint thePaint = new Paint();
		thePaint.setAntiAlias(true);
		thePaint.setColor(col);
		thePaint.setStrokeWidth(6);
		thePaint.setStrokeJoin(Paint.Join.ROUND);
		thePaint.setStrokeCap(Paint.Cap.ROUND);
		return thePaint;
	}

	@Override
	public void draw(Canvas canvas) {
		// The size is re-read on every draw, so getBitmap uses the size from the most recent draw.
		viewWidth = this.getWidth();
		viewHeight = this.getHeight();
		canvas.drawRect(0, 0, viewWidth, viewHeight, bPaint);                         
		try {  	
			int numlines = points.size();
			for (int lco=0;lco<numlines;lco++) {
				short[] lpoints =  points.get(lco);
				canvas.drawLine(lpoints[0], lpoints[1], lpoints[2], lpoints[3], fPaint);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = false;
		int action = event.getAction();

		short y = (short) event.getY();
		short x = (short) event.getX();
		if (action == MotionEvent.ACTION_CANCEL) {
			System.out.println();//ACTION_CANCEL
		} else {

			// Joins the previous point to this one unless ACTION_DOWN starts a new stroke. For
			// example, down at (10,10) then a move to (14,12) adds {10,10,14,12}, and ACTION_UP
			// adds a final segment too.
			if ((action != MotionEvent.ACTION_DOWN) && ((lastX != -1) || (lastY != -1))) {
				points.add(new short[]{lastX, lastY, x, y});
			}
			if (action == MotionEvent.ACTION_MOVE) {
				System.out.println();//ACTION_MOVE
			}
			lastX = x;
			lastY = y;
			invalidate();
			result = true;
		}
		return result;
	}

	public Bitmap getBitmap() {
		Bitmap bitmap = null;
		try {
			// A width or height of zero or less makes createBitmap throw, which is caught below,
			// so null is returned.
			bitmap = Bitmap.createBitmap(viewWidth,viewHeight,Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			this.draw(canvas);
		} catch (Exception e) {
			e.printStackTrace(System.out);
			bitmap = null;
		}

		return bitmap;
	}
}
