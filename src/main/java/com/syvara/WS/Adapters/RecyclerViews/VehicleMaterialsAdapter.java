package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Pojos.MaterialModel;
import com.syvara.WS.Pojos.VehicleMaterialModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the materials carried on a vehicle. Row taps and the delete button are forwarded with the
 * row's position.
 */
public class VehicleMaterialsAdapter extends RecyclerView.Adapter<VehicleMaterialsAdapter.ViewHolder> {
    private List<Item> items = new ArrayList<>();
    private OnClickListener listener;

    public interface OnClickListener {
        void OnClick(Item item, int position);
        void OnDelete(Item item, int position);
    }

    public VehicleMaterialsAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView units;

        public ViewHolder(final View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.idName);
            units = itemView.findViewById(R.id.idUnits);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.OnClick(items.get(getAdapterPosition()), getAdapterPosition());
                }
            });
            itemView.findViewById(R.id.idDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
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
        viewHolder.name.setText(items.get(position).materialModel.getMaterialName());
        // The truck quantity, " x ", then the unit, e.g. "3.0 x bag".
        viewHolder.units.setText(items.get(position).vehicleMaterialModel.getTruckQuantity() + " x " + items.get(position).materialModel.getUnit());
    }

    public void remove(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void setItems(List<Item> items1) {
        items.clear();
        items.addAll(items1);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Item {
        public MaterialModel materialModel;
        public VehicleMaterialModel vehicleMaterialModel;
    }
}
