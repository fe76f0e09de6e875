/*
 * Shows a list of DRS location rows, each with a name, an items button whose label carries a
 * count, and a checklist button coloured by completion. The adapter keeps its own copy of the
 * rows. setItems replaces that copy and remove drops one row. The count and the checklist state
 * are not stored on the rows: on every bind they are asked of the listener by the row's
 * DRSLocationPK. Every tap on a row goes back to the listener with that row's model, and open and
 * delete also pass the current position.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Pojos.DRSLocationModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

public class DrsLocationAdapter extends RecyclerView.Adapter<DrsLocationAdapter.ViewHolder> {
    /**
     * Queried inside onBindViewHolder as well as on taps, so it must be non-null before the first
     * bind; the only constructor sets it.
     */
    private OnClickListener listener;

    /**
     * Owned list: setItems copies entries into it, so later changes to the caller's list are not
     * seen until setItems runs again.
     */
    private List<DRSLocationModel> items = new ArrayList<>();

    public DrsLocationAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public DrsLocationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_drs_location, viewGroup, false);
        return new DrsLocationAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DrsLocationAdapter.ViewHolder viewHolder, final int i) {

        viewHolder.name.setText(items.get(i).getLocation());
        // The label is the roadliningitem string followed by the listener's count in parentheses,
        // so a count of 3 gives the label text plus " (3)".
        viewHolder.itemsBtn.setText(viewHolder.itemsBtn.getContext().getString(R.string.roadliningitem) + " (" + listener.GetItems(items.get(i).getDRSLocationPK()) + ")");
        // Green when the listener reports this location's checklist complete, red otherwise; it is
        // recomputed on each bind, so a change only shows after the row is rebound.
        viewHolder.checklist.setBackgroundColor(viewHolder.checklist.getContext().getColor(listener.IsChecklistCompleted(items.get(i).getDRSLocationPK()) ? R.color.wj_green : R.color.wj_red));

        if (items.get(i).getJunction() != null && !items.get(i).getJunction().isEmpty()) {
            items.get(i).getJunction();
        }
        if (items.get(i).getRoadNumber() != null && !items.get(i).getRoadNumber().isEmpty()) {
            items.get(i).getRoadNumber();
        }
        if (items.get(i).getTown() != null && !items.get(i).getTown().isEmpty()) {
            items.get(i).getTown();
        }
    }

    /**
     * Notifies only that one removal, so the rows after pos shift down by one. pos must be within
     * 0..size-1, or List.remove throws IndexOutOfBoundsException.
     */
    public void remove(int pos) {
        items.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * Clears and refills the owned list, then redraws every row because positions may all have
     * changed.
     */
    public void setItems(List<DRSLocationModel> items) {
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

        Button itemsBtn;
        Button checklist;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.idName);
            itemsBtn = itemView.findViewById(R.id.idItems);
            checklist = itemView.findViewById(R.id.idChecklist);

            itemView.findViewById(R.id.idDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the model together with its current adapter position, which is the
                    // index remove expects.
                    listener.OnDelete(items.get(getAdapterPosition()), getAdapterPosition());
                }
            });
            itemsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnClickItems(items.get(getAdapterPosition()));
                }
            });
            checklist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnClickChecklist(items.get(getAdapterPosition()));
                }
            });
            // Only the idScrollRect area opens the item; taps elsewhere on the row reach the three
            // buttons above.
            itemView.findViewById(R.id.idScrollRect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnClick(items.get(getAdapterPosition()), getAdapterPosition());
                }
            });
        }
    }

    /**
     * GetItems and IsChecklistCompleted are queries called during binding with a DRSLocationPK;
     * the other four methods are tap events.
     */
    public interface OnClickListener {
        void OnClick(DRSLocationModel item, int position);

        void OnDelete(DRSLocationModel item, int position);

        void OnClickItems(DRSLocationModel item);

        void OnClickChecklist(DRSLocationModel item);

        int GetItems(int id);

        boolean IsChecklistCompleted(int id);
    }

}
