/*
 * Lists incidents as rows showing each incident's text and reports a tap on a row to the listener
 * with that row's IncidentModel. setList replaces the adapter's own copy of the list and redraws
 * every row.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Pojos.IncidentModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

public class IncidentsAdapter extends RecyclerView.Adapter<IncidentsAdapter.ViewHolder> {
    private OnClickListener listener;

    private List<IncidentModel> incidents = new ArrayList<>();

    public IncidentsAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the entries into the owned list, so later changes to the passed list are not seen
     * until setList is called again.
     */
    public void setList(List<IncidentModel> incidents) {
        this.incidents.clear();
        this.incidents.addAll(incidents);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IncidentsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_incident, viewGroup, false);
        return new IncidentsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IncidentsAdapter.ViewHolder viewHolder, final int i) {

        // Only the incident text is bound; the row has no other fields.
        viewHolder.description.setText(incidents.get(i).getIncendent());
    }

    @Override
    public int getItemCount() {
        return incidents.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView description;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.idDescription);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model is looked up at tap time through getAdapterPosition, so a recycled
                    // holder reports the row it currently shows.
                    listener.OnClick(incidents.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface OnClickListener {
        void OnClick(IncidentModel item);
    }

}
