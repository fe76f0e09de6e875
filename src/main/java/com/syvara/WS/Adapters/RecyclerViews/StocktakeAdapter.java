/*
 * Lists stock takes, each row combining a stock take with its location, description, date and an
 * optional vehicle. Row, delete and materials taps go to the listener with the tapped Item rather
 * than a position. remove looks the Item up by indexOf, so the host passes back the same instance
 * it received.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Pojos.StockLocationModel;
import com.syvara.WS.Pojos.StockTakeDescriptionModel;
import com.syvara.WS.Pojos.StockTakeModel;
import com.syvara.WS.Pojos.VehicleModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class StocktakeAdapter extends RecyclerView.Adapter<StocktakeAdapter.ViewHolder> {
    private List<Item> items = new ArrayList<>();
    private OnClickListener listener;

    public interface OnClickListener{
        void OnClick(Item item);
        void OnDelete(Item item);
        void OnClickMaterials(Item item);
    }

    public StocktakeAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setList(List<Item> vehicles){
        items.clear();
        items.addAll(vehicles);
        notifyDataSetChanged();
    }

    /**
     * Item does not override equals, so indexOf matches only the same object; an Item not in the
     * list gives -1, and remove(-1) throws IndexOutOfBoundsException.
     */
    public void remove(Item vehicleModel) {
        int position = items.indexOf(vehicleModel);
        items.remove(position);
        notifyItemRemoved(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView vehicleTitle;
        TextView description;
        TextView depot;
        TextView vehicle;
        TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            vehicleTitle = itemView.findViewById(R.id.idVehicleTitle);
            description = itemView.findViewById(R.id.idDescription);
            depot = itemView.findViewById(R.id.idDepot);
            vehicle = itemView.findViewById(R.id.idVehicle);
            date = itemView.findViewById(R.id.idDate);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Item is fetched at click time from the current adapter position.
                    listener.OnClick(items.get(getAdapterPosition()));
                }
            });

            itemView.findViewById(R.id.idDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnDelete(items.get(getAdapterPosition()));
                }
            });

            itemView.findViewById(R.id.idMaterials).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnClickMaterials(items.get(getAdapterPosition()));
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_stocktake, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // descriptionModel, stockLocationModel and stockTakeModel are dereferenced without checks,
        // so all three must be set on every Item.
        viewHolder.description.setText(items.get(position).descriptionModel.getStockTakeDescriptionName());
        viewHolder.depot.setText(items.get(position).stockLocationModel.getStockLocationName());


        // Formatting of the stock-take date is left to DateUtils.GetDateString.
        String dateString = DateUtils.GetDateString(items.get(position).stockTakeModel.getStockTakeDate());
        viewHolder.date.setText(dateString);


        // INVISIBLE rather than GONE keeps the vehicle space, so rows with and without a vehicle
        // have the same layout.
        viewHolder.vehicleTitle.setVisibility(items.get(position).vehicleModel != null ? View.VISIBLE : View.INVISIBLE);
        viewHolder.vehicle.setVisibility(items.get(position).vehicleModel == null ? View.INVISIBLE : View.VISIBLE);

        // The vehicle text is not cleared when there is no vehicle; a recycled holder may keep old
        // text, but the view is invisible, so it is not shown.
        if(items.get(position).vehicleModel != null) {
            String vehicle = items.get(position).vehicleModel.getVehicleName() + " - " + items.get(position).vehicleModel.getRegistrationNumber();
            viewHolder.vehicle.setText(vehicle);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class Item{
        public StockTakeModel stockTakeModel;
        public StockLocationModel stockLocationModel;
        /**
         * May be null; a null vehicle hides the vehicle title and text.
         */
        public VehicleModel vehicleModel;
        public StockTakeDescriptionModel descriptionModel;
    }
}
