package com.syvara.WS.Adapters.RecyclerViews;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Toggle list of reasons. Checked state lives on each Item and is flipped in place by row clicks.
 */
public class NonProductiveReasonsAdapter extends RecyclerView.Adapter<NonProductiveReasonsAdapter.ViewHolder> {

    private List<Item> defects = new ArrayList<>();
    private Listener listener;

    public NonProductiveReasonsAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setList(List<Item> defectModels) {
        this.defects.clear();
        this.defects.addAll(defectModels);
        notifyDataSetChanged();
    }

    /**
     * Item does not override equals, so the same instance that was added must be passed.
     */
    public void remove(Item defectModel) {
        int position = defects.indexOf(defectModel);
        defects.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Appends at the end, so the new row's position is size minus one.
     */
    public void insert(Item defectModel) {
        defects.add(defectModel);
        notifyItemInserted(defects.size()-1);
        notifyItemChanged(defects.size()-1);
    }

    /**
     * Returns the live backing list, not a copy; edits through it send no change notifications.
     */
    public List<Item> getList() {
        return this.defects;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_nonproductive_reason, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        viewHolder.title.setText(defects.get(i).title);
        // Checkbox and background are both set on every bind so a recycled row reflects this item,
        // not the last one.
        viewHolder.checkBox.setChecked(defects.get(i).isChecked);

        if (defects.get(i).isChecked)
            viewHolder.parent.setBackgroundColor(viewHolder.parent.getContext().getColor(R.color.wj_green));
        else
            viewHolder.parent.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return defects.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        CheckBox checkBox;
        View parent;

        public ViewHolder(final View itemView) {
            super(itemView);
            parent = itemView;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the model first, then mirrors it on the checkbox and background
                    // directly instead of rebinding. The listener gets the item after the toggle.
                    defects.get(getAdapterPosition()).isChecked = !defects.get(getAdapterPosition()).isChecked;
                    checkBox.setChecked(defects.get(getAdapterPosition()).isChecked);

                    if (defects.get(getAdapterPosition()).isChecked)
                        itemView.setBackgroundColor(itemView.getContext().getColor(R.color.wj_green));
                    else
                        itemView.setBackgroundColor(Color.TRANSPARENT);
                    listener.OnClick(defects.get(getAdapterPosition()));
                }
            });

            // Safe to look these up after attaching the listener, since the handler reads them
            // only when clicked.
            title = (TextView) itemView.findViewById(R.id.idTitle);
            checkBox = (CheckBox) itemView.findViewById(R.id.idCheckbox);

        }
    }

    public interface Listener {
        void OnClick(Item item);
    }

    public static class Item {
        public String title;
        public boolean isChecked;
        public int ID;
    }
}
