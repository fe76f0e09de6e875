/*
 * Lists the roadlining items recorded on a DRS. Each row shows a quantity and either the catalogue
 * item's name and area, or the DRS item's own description when there is no catalogue entry. The
 * caller fills the list through setItems and reacts to the OnClickListener. A row tap reports the
 * item and its position straight away. The delete button first opens a confirmation dialog and
 * reports only when the user confirms. Rows leave the list only through remove or setItems.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Pojos.DRSRoadliningItemModel;
import com.syvara.WS.Pojos.RoadliningItemModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.MyAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class DRSItemAdapter extends RecyclerView.Adapter<DRSItemAdapter.ViewHolder>
{
    private List<Item> items = new ArrayList<>();
    private OnClickListener listener;

    public DRSItemAdapter(OnClickListener listener)
    {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_drs_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i)
    {
        // Builds the text as the localized quantity label, a colon, and the value, for example the
        // label followed by ":3".
        viewHolder.quantity.setText(viewHolder.quantity.getContext().getString(R.string.quantity) + ":" + items.get(i).drsRoadliningItemModel.getQuantity());

        // The catalogue model, when present, supplies the name and the area.
        if (items.get(i).roadliningItemModel != null)
        {
            viewHolder.area.setText(viewHolder.area.getContext().getString(R.string.area) + ":" + items.get(i).roadliningItemModel.getAreaM2());
            viewHolder.name.setText(items.get(i).roadliningItemModel.getRoadliningItemName());
        }

        else
        {
            viewHolder.name.setText(items.get(i).drsRoadliningItemModel.getRoadliningItemDescription());
            // The area is blanked explicitly so that a recycled holder does not keep the area from
            // a row it showed earlier.
            viewHolder.area.setText("");
        }
    }

    /**
     * The index must be in range; only that row is animated out and the rows below shift up.
     */
    public void remove(int index)
    {
        items.remove(index);
        notifyItemRemoved(index);
    }
    /**
     * Replaces the contents with a copy of the given list and redraws every row.
     */
    public void setItems(List<Item> items)
    {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView name, quantity, area;

        public ViewHolder(final View itemView)
        {
            super(itemView);
            name = itemView.findViewById(R.id.idName);
            quantity = itemView.findViewById(R.id.idQuantity);
            area = itemView.findViewById(R.id.idArea);

            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The position is read at tap time, so the reported index matches the row as
                    // it currently stands.
                    listener.OnClick(items.get(getAdapterPosition()), getAdapterPosition());
                }
            });
            itemView.findViewById(R.id.idDelete).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    // OnDelete fires only after the user confirms. The item is taken when the
                    // dialog opens and its position is looked up again when the positive button
                    // is pressed.
                    final int openPosition = getAdapterPosition();
                    // NO_POSITION means the holder is no longer bound to a row, such as during a
                    // removal animation, so the tap is ignored.
                    if (openPosition == RecyclerView.NO_POSITION) return;
                    final Item item = items.get(openPosition);
                    MyAlertDialog.Create(v.getContext())
                            .setText(R.string.delete_warning)
                            .setListener(new MyAlertDialog.DialogListener() {
                                @Override
                                public void onClickPositive() {
                                    // Item does not override equals, so this finds the same object
                                    // by identity. It returns -1 when that object has left the
                                    // list while the dialog was open, and then no callback fires.
                                    int index = items.indexOf(item);
                                    if (index == -1) return;
                                    listener.OnDelete(item, index);
                                }

                                @Override
                                public void onClickNegative() {

                                }
                            })
                            .show();
                }
            });
        }
    }

    /**
     * Receives row taps and confirmed deletions, each with the item and its current index.
     */
    public interface OnClickListener
    {
        void OnClick(Item item, int index);
        void OnDelete(Item item, int index);
    }

    /**
     * Pairs the DRS record of an item with its catalogue entry, which may be null.
     */
    public static class Item
    {
        public DRSRoadliningItemModel drsRoadliningItemModel;
        public RoadliningItemModel roadliningItemModel;
    }
}
