/*
 * Lists JobModel entries in the shared row_job layout, always styled as non-productive work. Only
 * a tap on the whole row is forwarded to the listener, with the job at that position. setJobs
 * replaces the whole list and refreshes everything. Each holder hides the status label and delete
 * button once, when it is created.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Pojos.JobModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

public class JobsNonProductiveAdapter extends RecyclerView.Adapter<JobsNonProductiveAdapter.ViewHolder> {

    /**
     * Binding and the row click handler both read this list by adapter position.
     */
    private List<JobModel> itemList = new ArrayList<>();
    private OnClickListener listener;

    public JobsNonProductiveAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_job, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        JobModel Job = itemList.get(i);

        viewHolder.number.setText(String.valueOf(Job.getJobCode()));
        viewHolder.customer.setText(Job.getCustomerName());
        viewHolder.site.setText(Job.getSite());
        // Unlike JobsMobileAdapter, the order number is shown exactly as given, with no "n/a" for
        // an empty value.
        viewHolder.order.setText(Job.getOrderNo());
        // The orange label and yellow stroke are applied on every bind, so every row looks the
        // same whatever the job's own flags say.
        viewHolder.mainLabel.setBackgroundColor(viewHolder.mainLayout.getContext().getColor(R.color.wj_orange));
        viewHolder.mainLayout.setBackground(viewHolder.mainLayout.getContext().getDrawable(R.drawable.rectangle_not_round_stroke_yellow));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }


    /**
     * The entries are copied into the adapter's own list, and notifyDataSetChanged redraws every
     * row.
     */
    public void setJobs(List<JobModel> shifts) {
        this.itemList.clear();
        this.itemList.addAll(shifts);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView site;
        TextView customer;
        TextView order;
        TextView number;
        TextView jobStatus;
        ViewGroup mainLabel;
        ViewGroup mainLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            site = (TextView) itemView.findViewById(R.id.idSite);
            customer = (TextView) itemView.findViewById(R.id.idCustomer);
            order = (TextView) itemView.findViewById(R.id.idOrderNumber);
            number = (TextView) itemView.findViewById(R.id.idWorkinstructionNumber);
            jobStatus = (TextView) itemView.findViewById(R.id.idJobStatus);
            mainLabel = (ViewGroup) itemView.findViewById(R.id.idMainLayoutLabel);
            mainLayout = (ViewGroup) itemView.findViewById(R.id.idMainLayout);

            // These are hidden when the holder is created and nothing shows them again. Every
            // holder of this adapter comes from this constructor, so no row shows the status or
            // delete controls.
            jobStatus.setVisibility(View.GONE);
            itemView.findViewById(R.id.idDelete).setVisibility(View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, so the job passed on matches the
                    // row's current data.
                    listener.onClick(itemList.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface OnClickListener {
        void onClick(JobModel Job);
    }
}
