/*
 * Shows a list of strings as plain padded black TextViews built in code, with no layout file.
 * Clicks report an integer id stored with each string, not the row position. The list-based
 * constructor numbers strings by index, while setData lets callers supply their own ids, so a
 * reordered or filtered list still reports the ids it was given.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleRVAdapter extends RecyclerView.Adapter<SimpleRVAdapter.SimpleViewHolder> {

    /**
     * first is the id passed to the Listener on a click; second is the text shown.
     */
    private List<Pair<Integer, String>> dataSource = new ArrayList<>();

    private Listener listener;
    private Float textSize;

    public SimpleRVAdapter(List<String> dataArgs, Listener listener) {

        for(int i = 0; i < dataArgs.size(); i++) {
            dataSource.add(new Pair<>(i, dataArgs.get(i)));
        }

        this.listener = listener;
    }

    /**
     * Starts with an empty list filled later by setData; a null textSize keeps the TextView's
     * default size.
     */
    public SimpleRVAdapter(Listener listener, Float textSize) {
        this.listener = listener;
        this.textSize = textSize;
    }

    public void setData(List<Pair<Integer, String>> items) {
        dataSource.clear();
        dataSource.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts 16dp to pixels and rounds: a density of 2.0 gives 32.5, cast down to 32.
        final float scale = parent.getContext().getResources().getDisplayMetrics().density;
        int padding = (int) (16 * scale + 0.5f);

        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        textView.setPadding(padding, padding, padding, padding);
        if (textSize != null)
            textView.setTextSize(this.textSize);
        textView.setTextColor(textView.getContext().getColor(R.color.black));
        return new SimpleViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        holder.textView.setText(dataSource.get(position).second);
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    public interface Listener{
        void onClick(int index);
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public SimpleViewHolder(final View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With data (5, "A") and (9, "B"), tapping the second row reports 9, not 1.
                    listener.onClick(dataSource.get(getAdapterPosition()).first);
                }
            });

            // The item view is always the TextView made in onCreateViewHolder, so this cast holds.
            textView = (TextView) itemView;
        }
    }
}
