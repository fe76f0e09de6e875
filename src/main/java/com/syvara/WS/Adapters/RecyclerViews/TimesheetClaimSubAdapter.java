/*
 * Shows one flat list mixing section headers and selectable operatives: an Item with a non-null
 * nameHeader is drawn as a header, any other Item as a checkbox row. Tapping a row or its checkbox
 * flips isSelected in the Item and sets the checkbox to match. Selection lives in the Items, and
 * getList returns the same list, so the host reads the choices from it.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Pojos.DRSOperativeModel;
import com.syvara.WS.Pojos.OperativeModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

public class TimesheetClaimSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Headers and operatives share this list; their order decides which operatives appear under
     * which header.
     */
    private List<Item> drsOperativeModels = new ArrayList<>();

    public void setList(List<Item> drsOperativeModels) {
        this.drsOperativeModels.clear();
        this.drsOperativeModels.addAll(drsOperativeModels);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so isSelected values read here reflect the user's taps.
     */
    public List<Item> getList() {
        return drsOperativeModels;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.idName);
            checkBox = itemView.findViewById(R.id.idCheckbox);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the stored flag first and then sets the checkbox from it, so the model
                    // and the view agree.
                    drsOperativeModels.get(getAdapterPosition()).isSelected = !drsOperativeModels.get(getAdapterPosition()).isSelected;
                    checkBox.setChecked(drsOperativeModels.get(getAdapterPosition()).isSelected);
                }
            });

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CheckBox has already toggled itself when this runs; after the flag
                    // flips, setChecked sets the same value, so both stay in step.
                    drsOperativeModels.get(getAdapterPosition()).isSelected = !drsOperativeModels.get(getAdapterPosition()).isSelected;
                    checkBox.setChecked(drsOperativeModels.get(getAdapterPosition()).isSelected);
                }
            });
        }
    }

    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolderHeader(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.idDRS);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // viewType comes from getItemViewType, so header positions get the header layout and all
        // others the checkbox row.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.header_timesheet_operative, viewGroup, false);
            return new ViewHolderHeader(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_timesheet_claimsub, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder type matches the view type, so this check picks the same case as
        // getItemViewType.
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;

            // Operative rows need a non-null operativeModel; the name shown is its toString.
            holder.name.setText(drsOperativeModels.get(position).operativeModel.toString());
            // Set on every bind so a recycled checkbox does not keep another row's tick.
            holder.checkBox.setChecked(drsOperativeModels.get(position).isSelected);
        } else {
            ViewHolderHeader holder = (ViewHolderHeader) viewHolder;

            holder.name.setText(drsOperativeModels.get(position).nameHeader);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // For example, Items [header "A", operative, operative] give view types 0, 1, 1.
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

    public static class Item {
        public DRSOperativeModel drsOperativeModel;
        public OperativeModel operativeModel;
        public String nameHeader;
        /**
         * Toggled by taps on operative rows and restored into the checkbox on each bind.
         */
        public boolean isSelected;
    }
}
