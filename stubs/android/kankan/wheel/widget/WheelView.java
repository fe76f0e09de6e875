// Stand-in for the kankan.wheel library (wheel picker widget, not served by any registry): a wheel without the scroll animation.
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Shows the current item between its neighbours; clicking a neighbour turns the wheel to it.
 * A cyclic wheel wraps around at both ends.
 */
public class WheelView extends LinearLayout {

    private AbstractWheelTextAdapter viewAdapter;
    private int currentItem = 0;
    private boolean cyclic = false;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        currentItem = 0;
        showItems();
    }

    public void setCyclic(boolean isCyclic) {
        cyclic = isCyclic;
        showItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0)
            return;
        if (index < 0 || index >= count) {
            if (!cyclic)
                return;
            index = ((index % count) + count) % count;
        }
        currentItem = index;
        showItems();
    }

    private void showItems() {
        removeAllViews();
        if (viewAdapter == null)
            return;
        int count = viewAdapter.getItemsCount();
        for (int offset = -1; offset <= 1; offset++) {
            final int index = currentItem + offset;
            int shown = cyclic && count > 0 ? ((index % count) + count) % count : index;
            if (shown < 0 || shown >= count)
                continue;
            View item = viewAdapter.getItem(shown, null, this);
            if (item == null)
                continue;
            if (offset != 0) {
                item.setAlpha(0.4f);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCurrentItem(index);
                    }
                });
            }
            addView(item);
        }
    }
}
