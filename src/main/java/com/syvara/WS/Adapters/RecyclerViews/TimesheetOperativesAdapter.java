/*
 * Shows the same header-and-operative list, where an Item with a nameHeader is a header and any
 * other Item shows an operative's name and worked time. A canSelect flag, fixed at construction,
 * chooses the row mode. With canSelect, the working-hours view is hidden and a tap flips
 * isSelected and shows or hides a selected icon. Without it, operative rows get no click listener.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Pojos.DRSOperativeModel;
import com.syvara.WS.Pojos.OperativeModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

public class TimesheetOperativesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private List<Item> drsOperativeModels = new ArrayList<>();
    /**
     * Read in the ViewHolder constructor, so it must be set before any holder is made; only the
     * constructor sets it, and the no-argument constructor leaves it false.
     */
    private boolean canSelect;

    public class ViewHolder extends  RecyclerView.ViewHolder{
        TextView date;
        TextView name;
        public ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.idDate);
            name = itemView.findViewById(R.id.idName);

            // The click listener is added only in selection mode, so in display mode taps do
            // nothing.
            if(canSelect){
                itemView.findViewById(R.id.idWorkingHours).setVisibility(View.GONE);

                final View iconView = itemView.findViewById(R.id.idSelected);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the stored flag, then shows the icon when selected and removes it
                        // from layout when not.
                        drsOperativeModels.get(getAdapterPosition()).isSelected = !drsOperativeModels.get(getAdapterPosition()).isSelected;
                        iconView.setVisibility(drsOperativeModels.get(getAdapterPosition()).isSelected ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }
    }

    public class ViewHolderHeader extends  RecyclerView.ViewHolder{
        TextView name;
        public ViewHolderHeader(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.idDRS);
        }
    }

    public TimesheetOperativesAdapter() {
    }

    public TimesheetOperativesAdapter(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setList(List<Item> drsOperativeModels){
        this.drsOperativeModels.clear();
        this.drsOperativeModels.addAll(drsOperativeModels);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.header_timesheet_operative, viewGroup, false);
            return new ViewHolderHeader(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_timesheet_operative, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder)viewHolder;

            // Header Items never reach here, because bind goes by holder type, so getWorkingTime
            // and getName run only for operative rows.
            holder.date.setText(drsOperativeModels.get(position).getWorkingTime());
            holder.name.setText(drsOperativeModels.get(position).getName());
            // Resets the icon from the model on each bind, so a recycled holder does not show
            // another row's selection.
            if (canSelect) {
                holder.itemView.findViewById(R.id.idSelected).setVisibility(drsOperativeModels.get(position).isSelected ? View.VISIBLE : View.GONE);
            }
        } else {

            ViewHolderHeader holder = (ViewHolderHeader) viewHolder;
            // Header Items need only nameHeader set.
            holder.name.setText(drsOperativeModels.get(position).nameHeader);
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    // Items carrying a header name are shown as section headers
    private boolean isPositionHeader(int position) {
        return drsOperativeModels.get(position).nameHeader != null;
    }

    @Override
    public int getItemCount() {
        return drsOperativeModels.size();
    }


    public static class Item{

        public String getWorkingTime() {
            // Hours 7 and minutes 30 give "7h 30m"; drsOperativeModel must be non-null.
            return drsOperativeModel.getHours() + "h " + drsOperativeModel.getMinutes() + "m";
        }

        public String getName() {
            // Joins the names with one space, for example forename "Ann" and surname "Lee" give
            // "Ann Lee"; operativeModel must be non-null.
            return operativeModel.getForename() + " " + operativeModel.getSurname();
        }

        public DRSOperativeModel drsOperativeModel;
        public OperativeModel operativeModel;
        public String nameHeader;
        /**
         * Changed only by taps in selection mode and used to show the selected icon.
         */
        public boolean isSelected;
    }
}
