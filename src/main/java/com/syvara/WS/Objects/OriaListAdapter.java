/*
 * Turns each OriaListItem into a row view chosen by its _rowLayoutID, caching the row's child
 * views and resolved drawables in an OriaViewHolder stored as the view's tag. A recycled view is
 * reused only when its holder belongs to the same itemID; otherwise a new row is inflated, its
 * optional widgets are looked up according to the layout, and its icons are resolved by resource
 * name. Each call then copies the item's text, number, check state and icons into whichever holder
 * views exist. An optional ViewInflateListener sees each freshly inflated row.
 */
package com.syvara.WS.Objects;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.syvara.WS.R;

import java.util.ArrayList;

public class OriaListAdapter extends ArrayAdapter<OriaListItem> 
{
	public interface ViewInflateListener
	{
		/**
		 * Called once per newly inflated row, before its holder's views are looked up, with the
		 * item's long itemID narrowed to int.
		 */
		void doneInflate(View _inflatedView, int _listItemID);
	}

	public ViewInflateListener theViewInflateListener;

	private ArrayList<OriaListItem> items;
	private LayoutInflater vi;
	private Context ctx;

	public OriaListAdapter(Context context, ArrayList<OriaListItem> _items)
	{
		// Passes -1 as the resource id because getView inflates rows itself; the list passed in is
		// the same one held in items.
		super(context, -1, _items);
		vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		items = _items;
		ctx = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		OriaViewHolder holder = null;
		OriaListItem item = items.get(position);

	
		if(convertView != null)
		{
			holder = (OriaViewHolder) convertView.getTag();
			// Rows are tied to one item: a view last used for another itemID is dropped, so icons
			// and optional widgets never carry over between items, at the cost of inflating again
			// when views are recycled across items.
			if(holder.itemID != item.itemID)
			{
				convertView = null;
				holder = null;
			}
		}
		
		if (convertView == null) 
		{
			// inflate a layout for each row, without a click listener
			convertView = vi.inflate(item._rowLayoutID, null);
			holder = new OriaViewHolder(ctx);
			holder.itemID = item.itemID;
			if(theViewInflateListener != null)
			{
				theViewInflateListener.doneInflate(convertView, (int)item.itemID);
			}
			
			holder.textTop = (TextView) convertView.findViewById(R.id.toptext);
			holder.textMiddle = (TextView) convertView.findViewById(R.id.midtext);
			holder.textBottom = (TextView) convertView.findViewById(R.id.bottomtext);
			holder.icon = (ImageView) convertView.findViewById(R.id.RowIcon);
			// The background is set only at inflation; reused rows keep it, which works because
			// reuse requires the same item.
			if (item.colorRows)
			{
				convertView.setBackgroundColor(Color.GRAY);
			}
			else
			{
				convertView.setBackgroundColor(Color.WHITE);
			}
			
			
			// Only the number-entry layouts have a TextSwitcher, and its factory and animations
			// are set up once here.
			if(item._rowLayoutID == R.layout.threerowwithiconnumberentry 
					||  item._rowLayoutID == R.layout.tworowwithiconnumberentry 
					|| item._rowLayoutID == R.layout.tworowwithiconendnumberentry)
			{
				holder.numberText = (TextSwitcher) convertView.findViewById(R.id.numbertext);
				holder.setSwitcherAnimation();
			}
			
			if(item._rowLayoutID == R.layout.threerowwithtimestarticonanddualiconendlayout)
			{
				holder.indicatorIcon = (ImageView) convertView.findViewById(R.id.RowIndicatorIcon);
			}
			
			if(item._rowLayoutID == R.layout.threerowwithiconcheckboxlayout || item._rowLayoutID == R.layout.threeroweithiconcheckboxlayoutgreyed)
			{
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.RowCheckbox);
			}
			
			if (item._rowLayoutID == R.layout.threerowwithtimeandiconlayout
					||item._rowLayoutID == R.layout.threerowwithtimeandiconendlayout
					|| item._rowLayoutID == R.layout.threerowwithtimeanddualiconendlayout
					|| item._rowLayoutID == R.layout.threerowwithtimestarticonanddualiconendlayout)
			{
				holder.textTime = (TextView) convertView.findViewById(R.id.timetext);
				holder.textDate = (TextView) convertView.findViewById(R.id.datetext);
			}
			else
			{
				holder.secondaryIcon = null;
			}
			if (item._rowLayoutID == R.layout.tworowwithdualiconendlayout 
					||  item._rowLayoutID == R.layout.threerowwithdualiconendlayout
					|| item._rowLayoutID == R.layout.threerowwithtimeanddualiconendlayout
					|| item._rowLayoutID == R.layout.threerowwithtimestarticonanddualiconendlayout)
			{
				holder.secondaryIcon = (ImageView) convertView.findViewById(R.id.RowSecondaryIcon);
			}
			
			Context localContext = convertView.getContext();  	
            // With null type and package arguments, getIdentifier needs the full
            // "package:type/name" form, so iconResourceName must include its type, for example
            // drawable/name; a result of 0 means not found and leaves iconDrawable null.
            int  resID = localContext.getResources().getIdentifier( localContext.getPackageName() + ":" + item.iconResourceName, null, null);
            if(resID > 0)
            {
            	// The name's hash is kept so a reused row can tell whether the item's icon
            	// changed.
            	holder.iconFileNameHash = item.iconResourceName.hashCode();
            	Drawable d = getContext().getResources().getDrawable(resID);
            	holder.iconDrawable = d;
            }
            // Secondary and indicator drawables are resolved only here; the reuse branch below
            // refreshes just the main icon.
            if(holder.secondaryIcon != null)
            {
            	resID = localContext.getResources().getIdentifier( localContext.getPackageName() + ":" + item.iconSecondaryResourceName, null, null);
                if(resID > 0)
                {
                	
                	Drawable d = getContext().getResources().getDrawable(resID);
                	holder.secondaryIconDrawable = d;
                }
            }
            if(holder.indicatorIcon != null)
            {
            	resID = localContext.getResources().getIdentifier( localContext.getPackageName() + ":" + item.iconIndicatorResourceName, null, null);
                if(resID > 0)
                {
                	
                	Drawable d = getContext().getResources().getDrawable(resID);
                	holder.indicatorDrawable = d;
                }
            }
			convertView.setTag(holder);
		} 
		else 
		{
			// recycled view: reload the icon if it has changed
			if(item.iconResourceName != null)
			{
				// Example: a row inflated for icon name A keeps A's hash; if the same item now
				// names B, the hashes differ and B is resolved, and an unknown B clears the icon.
				if(holder.iconFileNameHash != item.iconResourceName.hashCode())
				{
					Context localContext = convertView.getContext();  	
		            int  resID = localContext.getResources().getIdentifier( localContext.getPackageName() + ":" + item.iconResourceName, null, null);
		            if(resID > 0)
		            {
		            	holder.iconFileNameHash = item.iconResourceName.hashCode();
		            	Drawable d = getContext().getResources().getDrawable(resID);
		            	holder.iconDrawable = d;
		            } 
		            else
		            {
		            	holder.iconDrawable = null;
		            }
		         
				}
			}
			
		}
		
		// Holder views stay null when the layout lacks them, so each setter is guarded.
		if(holder.textTop != null)
		{
			holder.textTop.setText(item.itemName);
		}

		if(holder.textMiddle != null)
		{
			holder.textMiddle.setText(item.itemInformation);
		}

		if(holder.textBottom != null)
		{
			holder.textBottom.setText(item.itemDescription);
		}
		if (item.colorRows)
		{

		}

		if(holder.textTime != null)
		{
			holder.textTime.setText(item.itemTime);
		}
		
		if(holder.textDate != null)
		{
			holder.textDate.setText(item.itemDate);
		}
		if(holder.icon != null)
		{
			holder.icon.setImageDrawable(holder.iconDrawable);
		}

		if(holder.secondaryIcon != null)
		{
			holder.secondaryIcon.setImageDrawable(holder.secondaryIconDrawable);
		}
		if((item._rowLayoutID == R.layout.threerowwithiconnumberentry 
				||  item._rowLayoutID == R.layout.tworowwithiconnumberentry 
				|| item._rowLayoutID == R.layout.tworowwithiconendnumberentry)
				&& holder.numberText != null)
		{
			// Float.toString gives "3.0" for 3; setText on the switcher animates the old number
			// out and the new one in.
			holder.numberText.setText(Float.toString(item.itemCompletedNumber));
		}
		if((item._rowLayoutID == R.layout.threerowwithiconcheckboxlayout || item._rowLayoutID == R.layout.threeroweithiconcheckboxlayoutgreyed)&& holder.checkBox != null)
		{
			holder.checkBox.setChecked(item.isChecked);
			// The tag lets the listener write the change to whatever item the box currently shows
			// rather than one captured item.
			holder.checkBox.setTag(item);
			holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
			{
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
				{
					OriaListItem _item = (OriaListItem)buttonView.getTag();
					_item.isChecked = isChecked;
				}
			});
		}
		if(item._rowLayoutID == R.layout.threerowwithtimestarticonanddualiconendlayout && holder.indicatorIcon != null)
		{
			holder.indicatorIcon.setImageDrawable(holder.indicatorDrawable);
		}
		return convertView;
	}
	

	
}
