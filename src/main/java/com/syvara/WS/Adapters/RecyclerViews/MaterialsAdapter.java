package com.syvara.WS.Adapters.RecyclerViews;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pick list of lookups, materials or roadlining items. The host decides which rows are selected or
 * highlighted; a row tap only reports the item.
 */
public class MaterialsAdapter extends RecyclerView.Adapter<MaterialsAdapter.ViewHolder> {
    private List<Item> items = new ArrayList<>();
    private OnClickListener listener;

    public MaterialsAdapter(List<Item> items, OnClickListener listener) {
        this.items.addAll(items);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_material, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Item item = items.get(i);
        viewHolder.name.setText(item.name);
        // Selected rows are green; highlighted ones (not on the job's schedule of rates) have red text.
        viewHolder.itemView.setBackgroundColor(item.isSelected ? viewHolder.itemView.getContext().getColor(R.color.wj_green) : Color.TRANSPARENT);
        viewHolder.name.setTextColor(viewHolder.itemView.getContext().getColor(item.isHighlined ? R.color.red : R.color.black));
    }

    public void setItems(List<Item> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(final View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.idName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnClick(items.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface OnClickListener {
        void OnClick(Item item);
    }

    public static class Item {
        public int id;
        public String name;
        public boolean isSelected;
        public boolean isHighlined;

        public Item(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
