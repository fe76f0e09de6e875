/*
 * Lists stock-take lines, each pairing a material with a counted quantity, and shows the material
 * name and a "quantity x unit" line. Row taps and delete-button taps go to the listener with the
 * Item and its current adapter position. The delete button only reports the tap; the list changes
 * only when the host calls remove or setItems, or adds a row with addItem.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Pojos.MaterialModel;
import com.syvara.WS.Pojos.StockTakeLineModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

public class StockMaterialsAdapter extends RecyclerView.Adapter<StockMaterialsAdapter.ViewHolder> {
    private List<Item> items = new ArrayList<>();
    private OnClickListener listener;

    public interface OnClickListener{
        void OnClick(Item item, int i);
        void OnDelete(Item item, int i);
    }

    public StockMaterialsAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        TextView units;
        public ViewHolder(final View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.idName);
            units = itemView.findViewById(R.id.idUnits);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so after earlier removals it is still
                    // the row's current index.
                    listener.OnClick(items.get(getAdapterPosition()), getAdapterPosition());
                }
            });

            itemView.findViewById(R.id.idDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnDelete(items.get(getAdapterPosition()), getAdapterPosition());
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_stock_material, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Both materialModel and stockTakeLineModel are dereferenced, so each Item must have both
        // set before it is bound.
        viewHolder.name.setText(items.get(position).materialModel.getMaterialName());
        // A quantity of 3 with unit "bag" shows as "3 x bag".
        String units = items.get(position).stockTakeLineModel.getQuantity() + " x " + items.get(position).materialModel.getUnit();
        viewHolder.units.setText(units);
    }

    /**
     * position must be a valid index; notifyItemRemoved updates only that row, and later rows
     * shift up one position.
     */
    public void remove(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void setItems(List<Item> items1){
        items.clear();
        items.addAll(items1);
        notifyDataSetChanged();
    }

    public void addItem(Item item) {
        items.add(item);
        // The new item is last, so its index is size minus one.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Item{
        public MaterialModel materialModel;
        public StockTakeLineModel stockTakeLineModel;
    }
}
