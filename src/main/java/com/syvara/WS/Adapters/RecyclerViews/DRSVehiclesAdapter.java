/*
 * Lists the vehicles on a DRS. Each row shows a name and registration, a checklist button coloured
 * by completion, and material and plant buttons that show counts. The caller fills the list
 * through setList. The row body and each button report their Item to a separate method of the
 * OnClickListener. The startOfDay flag, fixed at construction, decides whether the delete button
 * is shown and wired. remove takes out a given item, and getList exposes the list the adapter
 * draws from.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Pojos.VehicleModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

public class DRSVehiclesAdapter extends RecyclerView.Adapter<DRSVehiclesAdapter.ViewHolder>
{
    private List<Item> vehicles = new ArrayList<>();
    private OnClickListener listener;
    /**
     * Stays false when the one-argument constructor is used, so delete is then hidden. It is read
     * in each holder's constructor, so it applies to every row.
     */
    private boolean startOfDay;

    public DRSVehiclesAdapter(OnClickListener listener)
    {
        this.listener = listener;
    }

    public DRSVehiclesAdapter(OnClickListener listener, boolean startOfDay)
    {
        this.listener = listener;
        this.startOfDay = startOfDay;
    }

    public void setList(List<Item> list)
    {
        vehicles.clear();
        vehicles.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Returns the adapter's own list rather than a copy, so a caller that edits it must also
     * notify the adapter itself.
     */
    public List<Item> getList()
    {
        return vehicles;
    }
    /**
     * The item must be in the list. Item does not override equals, so indexOf matches by identity,
     * and the removal animates only that row.
     */
    public void remove(Item vehicleModel)
    {
        int index = vehicles.indexOf(vehicleModel);
        vehicles.remove(index);
        notifyItemRemoved(index);
    }


    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView description, registration;
        Button plant, material, checklist;

        public ViewHolder(View itemView)
        {
            super(itemView);
            description = itemView.findViewById(R.id.idDescription);
            registration = itemView.findViewById(R.id.idRegistration);
            checklist = itemView.findViewById(R.id.idChecklist);
            plant = itemView.findViewById(R.id.idPlant);
            material = itemView.findViewById(R.id.idMaterials);

            // Vehicles can only be removed at the start of the day
            if (!startOfDay)
            {
                // Hidden rather than just left unwired, so there is no button to tap; only the
                // else branch attaches the delete callback.
                itemView.findViewById(R.id.idDelete).setVisibility(View.GONE);
            }
            else
            {
                itemView.findViewById(R.id.idDelete).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        listener.OnDelete(vehicles.get(getAdapterPosition()));
                    }
                });
            }

            plant.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    listener.OnClickPlant(vehicles.get(getAdapterPosition()));
                }
            });
            material.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    listener.OnClickMaterial(vehicles.get(getAdapterPosition()));
                }
            });
            checklist.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    listener.OnClickChecklist(vehicles.get(getAdapterPosition()));
                }
            });

            // The body area reports a general tap, separate from the three buttons, which each
            // report their own action.
            itemView.findViewById(R.id.idBody).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    listener.OnClick(vehicles.get(getAdapterPosition()));
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_drs_vehicle, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i)
    {
        viewHolder.description.setText(vehicles.get(i).vehicleModel.getVehicleName());
        viewHolder.registration.setText(vehicles.get(i).vehicleModel.getRegistrationNumber());
        // The checklist button is green when the checklist is completed and red otherwise.
        viewHolder.checklist.setBackgroundColor(vehicles.get(i).isChecklistCompleted ? viewHolder.checklist.getContext().getColor(R.color.wj_green) : viewHolder.checklist.getContext().getColor(R.color.wj_red));
        // Shows the localized label followed by the count in brackets, for example the materials
        // label and " (3)" for three materials.
        viewHolder.material.setText(viewHolder.material.getContext().getString(R.string.materials) + " (" + vehicles.get(i).nMaterials + ")");
        viewHolder.plant.setText(viewHolder.plant.getContext().getString(R.string.plant) + " (" + vehicles.get(i).nPlants + ")");
    }



    @Override
    public int getItemCount()
    {
        return vehicles.size();
    }




    /**
     * One callback per tappable part of a row; OnDelete is reached only when the adapter was built
     * with startOfDay true.
     */
    public interface OnClickListener
    {
        void OnClickChecklist(Item item);
        void OnClick(Item item);
        void OnDelete(Item item);
        void OnClickMaterial(Item item);
        void OnClickPlant(Item item);
    }

    /**
     * The counts and checklist flag are filled in by the caller; the adapter only displays them.
     */
    public static class Item
    {
        public VehicleModel vehicleModel;
        public boolean isChecklistCompleted;
        public int nMaterials;
        public int nPlants;
    }
}
