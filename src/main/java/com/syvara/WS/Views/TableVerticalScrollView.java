package com.syvara.WS.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The row header column of TableView. While scrolling is disabled it ignores the user's touches
 * and only follows the body through scrollTo.
 */
public class TableVerticalScrollView extends ScrollView {
    private boolean scrollingEnabled = true;

    public TableVerticalScrollView(Context context) {
        super(context);
    }

    public TableVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollingEnabled && super.onTouchEvent(ev);
    }
}
