package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Pojos.TrafficManagementModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The traffic management suppliers entered on earlier DRSs, shown by name. A tap hands back the name.
 */
public class PreviousTrafficManagementAdapter extends RecyclerView.Adapter<PreviousTrafficManagementAdapter.ViewHolder> {
    private List<TrafficManagementModel> items = new ArrayList<>();
    private OnClickListener listener;

    public PreviousTrafficManagementAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<TrafficManagementModel> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_previous_traffic_management, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.name.setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(final View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.idName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnClick(items.get(getAdapterPosition()).getName());
                }
            });
        }
    }

    public interface OnClickListener {
        void OnClick(String model);
    }
}
