/*
 * An icon and a title inside a parent container, inflated from menu_button_view, with the
 * container's background showing state. Attributes set the title, background color and icon at
 * construction. setEnabled and setError later replace that background with a drawable (grey when
 * disabled, red on error), and whichever of these calls comes last decides the look.
 */
package com.syvara.WS.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvara.WS.R;

public class MenuButtonView extends LinearLayout {
    private TextView titleTxt;

    private boolean isEnabled = true;

    public MenuButtonView(Context context) {
        super(context);
        init(null);
    }
    public MenuButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Besides the standard enabled flag, this swaps the parent's drawable, which replaces any
        // color set in init.
        findViewById(R.id.idParent).setBackground(getContext().getDrawable(enabled ? R.drawable.rectangle : R.drawable.rectangle_grey));
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.menu_button_view, this);
        ImageView imageView = ((ImageView) findViewById(R.id.idImage));
        titleTxt = (TextView) findViewById(R.id.idTxt);
        int imageResId = -1;
        String title = "";
        if(attrs != null){
            TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.MenuButtonView, 0, 0);
            // The title attribute accepts a string resource reference or a literal: a positive
            // resource id is resolved, otherwise the raw string is read.
            int titleTmp = a.getResourceId(R.styleable.MenuButtonView_buttonView_title,0);
            if(titleTmp > 0) title = getContext().getString(titleTmp);
            else title = a.getString(R.styleable.MenuButtonView_buttonView_title);
            int backgroundColorResId = a.getResourceId(R.styleable.MenuButtonView_buttonView_background,0);
            // Without a background attribute the color is wj_blueDark.
            if(backgroundColorResId > 0) findViewById(R.id.idParent).setBackgroundColor(getContext().getColor(backgroundColorResId));
                else findViewById(R.id.idParent).setBackgroundColor(getContext().getColor(R.color.wj_blueDark));
            // Stays -1 when the icon attribute is absent, and also when no attributes are given at
            // all.
            imageResId = a.getResourceId(R.styleable.MenuButtonView_buttonView_icon,-1);
            a.recycle();
        }
        imageView.setImageResource(imageResId);
        titleTxt.setText(title);
    }
    public void setTitle(String title){titleTxt.setText(title);}
    public void setError(boolean error) {
        // Passing false sets the plain rectangle drawable whatever the enabled state is.
        findViewById(R.id.idParent).setBackground(getContext().getDrawable(error ? R.drawable.rectangle_red : R.drawable.rectangle));
    }
}
