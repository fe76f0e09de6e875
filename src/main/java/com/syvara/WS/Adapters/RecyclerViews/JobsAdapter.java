/*
 * Shows job rows with code, customer, site, order number and an antiskid marker, in one of two
 * modes chosen by the constructor. With OnClickListener a row tap goes to that listener and the
 * delete control is hidden. With OnClickListenerPreviousJobs the delete control is shown, and both
 * row taps and deletes go to it. Each constructor sets one listener field and leaves the other
 * null, and each ViewHolder checks which one is set when it is created.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Pojos.JobModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

public class JobsAdapter extends RecyclerView.Adapter<JobsAdapter.ViewHolder> {

    /**
     * Owned copy of the jobs, replaced as a whole by setJobs.
     */
    private List<JobModel> itemList = new ArrayList<>();
    private OnClickListener listener;
    private OnClickListenerPreviousJobs listenerPreviousJobs;

    public JobsAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    public JobsAdapter(OnClickListenerPreviousJobs listenerPreviousJobs) {
        this.listenerPreviousJobs = listenerPreviousJobs;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_job, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

        JobModel item = itemList.get(i);

        viewHolder.number.setText(String.valueOf(item.getJobCode()));
        viewHolder.customer.setText(item.getCustomerName());
        viewHolder.site.setText(item.getSite());
        // An empty order number is shown as "n/a"; getOrderNo must not return null, or isEmpty
        // throws a NullPointerException.
        viewHolder.order.setText(item.getOrderNo().isEmpty() ? "n/a" : item.getOrderNo());
        // Visible only when the job type key is 2. INVISIBLE rather than GONE keeps the label's
        // space, so the row layout does not shift between jobs.
        viewHolder.antiskid.setVisibility(item.getJobTypeFK() == 2 ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Copies the given jobs into the owned list and redraws every row.
     */
    public void setJobs(List<JobModel> shifts) {
        itemList.clear();
        itemList.addAll(shifts);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView site;
        TextView customer;
        TextView order;
        TextView number;
        TextView jobStatus;
        TextView antiskid;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            site = itemView.findViewById(R.id.idSite);
            customer = itemView.findViewById(R.id.idCustomer);
            order = itemView.findViewById(R.id.idOrderNumber);
            number = itemView.findViewById(R.id.idWorkinstructionNumber);
            jobStatus = itemView.findViewById(R.id.idJobStatus);
            // The status view is hidden on every row in both modes.
            jobStatus.setVisibility(View.GONE);
            antiskid = itemView.findViewById(R.id.idJobAntiskid);

            // Visibility is set once per holder; because the listener mode is fixed per adapter
            // instance, the choice holds for every row.
            itemView.findViewById(R.id.idDelete).setVisibility(listenerPreviousJobs != null ? View.VISIBLE : View.GONE);
            itemView.findViewById(R.id.idDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Guard for the mode without a previous-jobs listener, where the control is
                    // hidden.
                    if (listenerPreviousJobs != null) {
                        listenerPreviousJobs.onDelete(itemList.get(getAdapterPosition()));
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The plain listener is checked first; since each constructor sets only one
                    // field, exactly one branch can apply.
                    if (listener != null) {
                        listener.onClick(itemList.get(getAdapterPosition()));
                    } else if (listenerPreviousJobs != null) {
                        listenerPreviousJobs.onClick(itemList.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    public interface OnClickListener {
        void onClick(JobModel item);
    }

    /**
     * Previous-jobs mode adds deletion; the adapter does not remove the row itself, so the caller
     * must refresh the list through setJobs.
     */
    public interface OnClickListenerPreviousJobs {
        void onClick(JobModel item);

        void onDelete(JobModel item);
    }
}
