/*
 * Lists report incident entries, each row showing a date formatted by DateUtils.GetDateForServer
 * and a name. A tap on the row and a tap on its delete control both go to the listener with the
 * row's Item. The adapter reads only the date and name; incidentModel and incidentReportModel
 * travel inside the Item back to the listener without being touched here.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Pojos.IncidentModel;
import com.syvara.WS.Pojos.IncidentReportModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IncidentsReportAdapter extends RecyclerView.Adapter<IncidentsReportAdapter.ViewHolder> {
    private OnClickListener listener;

    private List<Item> incidents = new ArrayList<>();

    public IncidentsReportAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given entries into the owned list and redraws all rows.
     */
    public void setList(List<Item> incidents) {
        this.incidents.clear();
        this.incidents.addAll(incidents);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IncidentsReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_report_incident, viewGroup, false);
        return new IncidentsReportAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IncidentsReportAdapter.ViewHolder viewHolder, final int i) {
        // The date is shown in the form produced by DateUtils.GetDateForServer, not a locale
        // display format.
        viewHolder.date.setText(DateUtils.GetDateForServer(incidents.get(i).date));
        viewHolder.description.setText(incidents.get(i).name);
    }

    @Override
    public int getItemCount() {
        return incidents.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView description;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.idDate);
            description = itemView.findViewById(R.id.idDescription);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnClick(incidents.get(getAdapterPosition()));
                }
            });
            // Delete only notifies the listener; the row stays until the caller supplies a new
            // list through setList.
            itemView.findViewById(R.id.idDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnDelete(incidents.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Row data prepared by the caller: date and name are displayed, and the two model references
     * are only carried back to the listener.
     */
    public static class Item {
        public IncidentModel incidentModel;
        public IncidentReportModel incidentReportModel;
        public Date date;
        public String name;
    }

    public interface OnClickListener {
        void OnClick(Item item);
        void OnDelete(Item item);
    }

}
