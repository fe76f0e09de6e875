package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.R;
import com.syvara.WS.Utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Read-only history of a job's or a DRS's progress: one row per change with its time.
 */
public class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.ViewHolder> {
    private List<Item> items = new ArrayList<>();

    public void setList(List<Item> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_progress, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.name.setText(items.get(position).name);
        viewHolder.date.setText(DateUtils.GetDateString(items.get(position).date));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, date;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.idName);
            date = itemView.findViewById(R.id.idDate);
        }
    }

    public static class Item {
        public Date date;
        public String name;
    }
}
