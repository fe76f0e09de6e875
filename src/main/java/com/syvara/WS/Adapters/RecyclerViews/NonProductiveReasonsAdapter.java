/*
 * Shows a list of reasons that the user checks and unchecks by tapping a row. The checked state
 * lives in each Item's isChecked field, and callers read it back through getList. Binding paints a
 * checked row green and an unchecked row transparent. A tap flips the flag, updates that row's
 * checkbox and colour in place without notifying the adapter, and then passes the updated Item to
 * the listener.
 */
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

public class NonProductiveReasonsAdapter extends RecyclerView.Adapter<NonProductiveReasonsAdapter.ViewHolder> {

    private List<Item> reasons = new ArrayList<>();
    private Listener listener;

    public NonProductiveReasonsAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * The items are copied into the adapter's own list, which is then fully refreshed.
     */
    public void setList(List<Item> reasonItems) {
        this.reasons.clear();
        this.reasons.addAll(reasonItems);
        notifyDataSetChanged();
    }

    /**
     * Item does not override equals, so indexOf matches by identity. The argument must be the same
     * instance that is held in the list.
     */
    public void remove(Item reason) {
        int position = reasons.indexOf(reason);
        reasons.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The new item goes at the end and both notifications target that last index; with three
     * items, for example, they target index 3.
     */
    public void insert(Item reason) {
        reasons.add(reason);
        notifyItemInserted(reasons.size()-1);
        notifyItemChanged(reasons.size()-1);
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it are not announced to the
     * RecyclerView.
     */
    public List<Item> getList() {
        return this.reasons;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_nonproductive_reason, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        viewHolder.title.setText(reasons.get(i).title);
        viewHolder.checkBox.setChecked(reasons.get(i).isChecked);

        // Both branches set the background because a recycled holder may still carry the colour of
        // the row it showed before.
        if (reasons.get(i).isChecked)
            viewHolder.parent.setBackgroundColor(viewHolder.parent.getContext().getColor(R.color.wj_green));
        else
            viewHolder.parent.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return reasons.size();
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
                    // The flag is flipped before the checkbox, the background and the listener
                    // call, so all three see the new value.
                    reasons.get(getAdapterPosition()).isChecked = !reasons.get(getAdapterPosition()).isChecked;
                    checkBox.setChecked(reasons.get(getAdapterPosition()).isChecked);

                    if (reasons.get(getAdapterPosition()).isChecked)
                        itemView.setBackgroundColor(itemView.getContext().getColor(R.color.wj_green));
                    else
                        itemView.setBackgroundColor(Color.TRANSPARENT);
                    listener.OnClick(reasons.get(getAdapterPosition()));
                }
            });

            title = (TextView) itemView.findViewById(R.id.idTitle);
            checkBox = (CheckBox) itemView.findViewById(R.id.idCheckbox);

        }
    }

    public interface Listener {
        void OnClick(Item item);
    }

    /**
     * isChecked is the only field changed here; this class never reads ID.
     */
    public static class Item {
        public String title;
        public boolean isChecked;
        public int ID;
    }
}
