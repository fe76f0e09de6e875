/*
 * Shows vehicles in a RecyclerView, one row_vehicle row per Item, with its name, registration and
 * a checkbox. A caller fills the adapter with setList, and each tap on a row hands that row's Item
 * and position to the OnClickListener given at construction. The once flag is fixed for the
 * adapter's life: it picks, for every row, whether the checkbox or the idAdd view is shown.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Pojos.VehicleModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

public class VehiclesAdapter extends RecyclerView.Adapter<VehiclesAdapter.ViewHolder> {

    /**
     * The adapter owns this list: setList copies into it, so later edits to the caller's list are
     * not seen.
     */
    private List<Item> vehicles = new ArrayList<>();
    private OnClickListener listener;
    /**
     * When true, rows hide the checkbox and show idAdd; when false, the reverse.
     */
    private boolean once;

    public VehiclesAdapter(boolean once, OnClickListener listener) {
        this.listener = listener;
        this.once = once;
    }

    public void setList(List<Item> vehicles) {
        this.vehicles.clear();
        this.vehicles.addAll(vehicles);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, so changes made through it reach the rows only after a
     * notify call.
     */
    public final List<Item> getItems(){
        return vehicles;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vehicle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.description.setText(vehicles.get(position).vehicleModel.getVehicleName());
        holder.registration.setText(vehicles.get(position).vehicleModel.getRegistrationNumber());
        holder.checkBox.setChecked(vehicles.get(position).isChecked);

        // A row is tinted wj_green if it is checked or was used on a previous job. Otherwise it is
        // set back to transparent, which clears any tint left over from a recycled row.
        if(vehicles.get(position).isChecked || vehicles.get(position).isUsedPreviousJob)
            holder.parent.setBackgroundColor(holder.parent.getContext().getColor(R.color.wj_green));
        else
            holder.parent.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View parent;
        TextView description;
        TextView registration;
        CheckBox checkBox;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);

            parent = itemView;
            description = itemView.findViewById(R.id.idDescription);
            registration = itemView.findViewById(R.id.idRegistration);
            checkBox = itemView.findViewById(R.id.idCheckbox);
            checkBox.setVisibility(once ? View.GONE : View.VISIBLE);
            itemView.findViewById(R.id.idAdd).setVisibility(once ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens rather than when the row is bound,
                    // so it follows any shifts in the list since binding.
                    listener.OnClick(vehicles.get(getAdapterPosition()), getAdapterPosition());
                }
            });
        }
    }

    public interface OnClickListener {
        void OnClick(Item item, int position);
    }

    public static class Item {

        public boolean isChecked;
        public boolean isUsedPreviousJob;
        public VehicleModel vehicleModel;

    }
}
