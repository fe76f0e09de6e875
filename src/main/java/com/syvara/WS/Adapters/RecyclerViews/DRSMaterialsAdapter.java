/*
 * Lists the materials recorded on a DRS. Each row shows the material name, the quantity times the
 * unit, a location and a batch number. The caller fills the list through setItems. Row taps and
 * delete taps both go to the OnClickListener with the item and its position. The delete button
 * reports straight away, without confirmation, and a row leaves the list only when remove or
 * setItems is called.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Pojos.DRSMaterialModel;
import com.syvara.WS.Pojos.MaterialModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

public class DRSMaterialsAdapter extends RecyclerView.Adapter<DRSMaterialsAdapter.ViewHolder>
{
    private List<Item> items = new ArrayList<>();
    private OnClickListener listener;

    public DRSMaterialsAdapter(OnClickListener listener)
    {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_drs_material, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i)
    {
        // Both models must be set on every item, since the name and the unit come from
        // materialModel and the quantity and batch come from drsMaterialModel.
        viewHolder.name.setText(items.get(i).materialModel.getMaterialName());
        // For example, a quantity of 2 and a unit of "kg" show "2 x kg".
        viewHolder.units.setText(items.get(i).drsMaterialModel.getQuantity() + " x " + items.get(i).materialModel.getUnit());
        // The location comes from the Item itself, not from either model.
        viewHolder.location.setText(items.get(i).location);
        viewHolder.batch.setText(items.get(i).drsMaterialModel.getBatchNo());
    }

    /**
     * The index must be in range; only that row is animated out.
     */
    public void remove(int index)
    {
        items.remove(index);
        notifyItemRemoved(index);
    }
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
        TextView name, location, units, batch;

        public ViewHolder(final View itemView)
        {
            super(itemView);
            name = itemView.findViewById(R.id.idName);
            location = itemView.findViewById(R.id.idLocation);
            units = itemView.findViewById(R.id.idUnits);
            batch = itemView.findViewById(R.id.idBatchN);

            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    listener.OnClick(items.get(getAdapterPosition()), getAdapterPosition());
                }
            });
            itemView.findViewById(R.id.idDelete).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    int position = getAdapterPosition();
                    // NO_POSITION means the holder is no longer bound to a row, such as
                    // mid-removal, so the tap is dropped instead of reporting a stale row.
                    if (position == RecyclerView.NO_POSITION) return;
                    listener.OnDelete(items.get(position), position);
                }
            });
        }
    }

    public interface OnClickListener
    {
        void OnClick(Item item, int index);
        void OnDelete(Item item, int index);
    }

    /**
     * Combines the DRS quantity and batch record with the material's name and unit, plus a
     * location string to display.
     */
    public static class Item
    {
        public DRSMaterialModel drsMaterialModel;
        public MaterialModel materialModel;
        public String location;
    }
}
