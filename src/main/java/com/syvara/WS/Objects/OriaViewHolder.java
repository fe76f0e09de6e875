/*
 * Caches one row's child views and resolved drawables for OriaListAdapter, which stores it as the
 * row's tag, and builds the TextViews that a number TextSwitcher shows.
 */
package com.syvara.WS.Objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class OriaViewHolder implements ViewSwitcher.ViewFactory
{
	public long itemID;
	// drawables for images
	public Drawable iconDrawable;
	public Drawable secondaryIconDrawable;
	public Drawable indicatorDrawable;
	
	/**
	 * -1 means no icon name has been resolved yet; the adapter compares it with the String hash of
	 * the item's icon name.
	 */
	public long iconFileNameHash = -1;

	private Context context;

	// inflated views

	public TextSwitcher numberText;
	public ImageView icon;
	public ImageView indicatorIcon;
	public ImageView secondaryIcon;
	public CheckBox checkBox;
	public TextView textTop;
	public TextView textMiddle;
	public TextView textBottom;

	public TextView textTime;
	public TextView textDate;

	public OriaViewHolder(Context ctx)
	{
		super();
		context = ctx;
	}

	// animation for replacing number

	public void setSwitcherAnimation() 
	{
		// numberText must be set first; setFactory calls makeView to create the switcher's two
		// child TextViews.
		numberText.setFactory(this);

		// Old numbers slide out to the right while new ones slide in from the left.
		Animation in = AnimationUtils.loadAnimation(context,android.R.anim.slide_in_left);
		Animation out = AnimationUtils.loadAnimation(context,android.R.anim.slide_out_right);

		numberText.setInAnimation(in);
		numberText.setOutAnimation(out);
	}

	// inflates the animation text object

	@Override
	public View makeView() {
		// Each child shows centred text at 30 scaled pixels.
		TextView t = new TextView(context);
		t.setGravity(Gravity.CENTER);
		t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
		return t;
	}

}
