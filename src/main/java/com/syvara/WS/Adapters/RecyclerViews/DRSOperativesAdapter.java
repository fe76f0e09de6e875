/*
 * Lists the operatives on a DRS by name and working time. The caller fills the list through
 * setList. A row tap and the delete button both go to the OnClickListener with only the Item, so
 * the receiver must find the item's position itself. Item builds the displayed text: the name from
 * the operative model, and the time from the operative's own hours and minutes, falling back to
 * the time on site.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Pojos.DRSOperativeModel;
import com.syvara.WS.Pojos.OperativeModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

public class DRSOperativesAdapter extends RecyclerView.Adapter<DRSOperativesAdapter.ViewHolder>
{
    /**
     * Despite its name, this holds Item wrappers, each combining the DRS and operative models with
     * fallback time on site.
     */
    private List<Item> drsOperativeModels = new ArrayList<>();
    private OnClickListener listener;

    public DRSOperativesAdapter(OnClickListener listener)
    {
        this.listener = listener;
    }


    /**
     * Copies the given items into the adapter's own list and redraws every row.
     */
    public void setList(List<Item> drsOperativeModels)
    {
        this.drsOperativeModels.clear();
        this.drsOperativeModels.addAll(drsOperativeModels);
        notifyDataSetChanged();
    }



    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView name;
        TextView date;

        public ViewHolder(View itemView)
        {
            super(itemView);
            date = itemView.findViewById(R.id.idDate);
            name = itemView.findViewById(R.id.idName);


            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The item is taken at the position read at tap time; no index is passed to
                    // the listener.
                    listener.OnClick(drsOperativeModels.get(getAdapterPosition()));
                }
            });

            itemView.findViewById(R.id.idDelete).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    listener.OnDelete(drsOperativeModels.get(getAdapterPosition()));
                }
            });

        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_drs_operative, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i)
    {
        // Text comes from Item rather than the adapter, so drsOperativeModel and operativeModel
        // must both be set.
        viewHolder.date.setText(drsOperativeModels.get(i).getWorkingTime());
        viewHolder.name.setText(drsOperativeModels.get(i).getName());
    }

    @Override
    public int getItemCount()
    {
        return drsOperativeModels.size();
    }

    public interface OnClickListener
    {
        void OnClick(Item item);
        void OnDelete(Item item);
    }

    /**
     * hourOnSite and minutesOnSite are set by the caller and are used only when the operative has
     * zero recorded time.
     */
    public static class Item
    {
        public DRSOperativeModel drsOperativeModel;
        public OperativeModel operativeModel;
        public int hourOnSite;
        public int minutesOnSite;


        // Falls back to the time on site when the operative has no recorded time
        public String getWorkingTime()
        {

            // Only an exact 0h 0m counts as no time recorded. For example, 0h 0m with 7h 30m on
            // site shows "7h 30m", while 2h 0m shows "2h 0m".
            if (drsOperativeModel.getHours() == 0 && drsOperativeModel.getMinutes() == 0)
            {
                return hourOnSite + "h " + minutesOnSite + "m";
            }
            else
            {
                return drsOperativeModel.getHours() + "h " + drsOperativeModel.getMinutes() + "m";
            }
        }

        public String getName()
        {
            // Joins the forename and surname with a single space.
            return operativeModel.getForename() + " " + operativeModel.getSurname();
        }
    }
}
