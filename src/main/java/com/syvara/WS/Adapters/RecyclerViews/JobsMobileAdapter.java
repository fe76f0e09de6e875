/*
 * Shows a RecyclerView list that mixes date header rows and job rows, all built from one list of
 * Item wrappers that setJobs replaces in full. An Item counts as a header when its headerDate is
 * set and as a job row otherwise. getItemViewType reports that choice and onCreateViewHolder
 * inflates the layout that goes with it. Job rows ask the listener for each job's progress while
 * binding. They send row taps, delete taps and status taps back to the listener, using the item
 * found at the row's current adapter position. The listener is used without a null check, so it
 * must be supplied.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Enums.JobProgressType;
import com.syvara.WS.Pojos.JobMobileModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JobsMobileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns these view type codes. onCreateViewHolder tests only for TYPE_ITEM,
     * so any other code gets the header layout.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Binding and every click handler share this list, and adapter position i maps straight to
     * index i.
     */
    private List<Item> itemList = new ArrayList<>();
    private OnClickListener listener;

    public JobsMobileAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_job, viewGroup, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_jobmobile_header, viewGroup, false);
            return new ViewHolderHeader(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // Dispatch is on the holder class rather than the view type. This works because
        // onCreateViewHolder pairs each type with exactly one holder class.
        if (viewHolder instanceof ViewHolder) {
            JobMobileModel job = itemList.get(i).job;
            ViewHolder vh = (ViewHolder) viewHolder;
            vh.number.setText(String.valueOf(job.getJobCode()));
            vh.customer.setText(job.getCustomerName());
            vh.site.setText(job.getSite());
            // An empty order number is shown as "n/a". Calling isEmpty means getOrderNo must not
            // return null.
            vh.order.setText(job.getOrderNo().isEmpty() ? "n/a" : job.getOrderNo());

            // Progress is looked up on every bind, so the status text and background follow
            // whatever the listener reports at that moment. getJobProgress must not return null.
            JobProgressType progress = listener.getJobProgress(job.getJobMobilePK());
            vh.jobStatus.setText(progress.getText());
            vh.jobStatus.setBackgroundResource(progress.getColor());

            // Both the label colour and the border are set on every bind because holders are
            // recycled. A row last bound for a job of the other kind would otherwise keep its
            // styling: orange and a yellow stroke for non-productive jobs, the primary colour and
            // a plain stroke for others.
            vh.mainLabel.setBackgroundColor(!job.isNonProductive()
                    ? vh.mainLayout.getContext().getColor(R.color.colorPrimary) :
                    vh.mainLayout.getContext().getColor(R.color.wj_orange));

            vh.mainLayout.setBackground(job.isNonProductive() ?
                    vh.mainLayout.getContext().getDrawable(R.drawable.rectangle_not_round_stroke_yellow) :
                    vh.mainLayout.getContext().getDrawable(R.drawable.rectangle_not_round_stroke));

            // The anti-skid label is shown only when the job type key is 2. It is set to GONE
            // otherwise so a recycled row does not keep it.
            vh.antiskid.setVisibility(job.getJobTypeFK()==2 ? View.VISIBLE : View.GONE);
        } else if (viewHolder instanceof ViewHolderHeader) {
            ViewHolderHeader vh = (ViewHolderHeader) viewHolder;
            // A header row shows only the date part of headerDate.
            vh.date.setText(DateUtils.GetDateNoTime(itemList.get(i).headerDate));

        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        // The header check looks only at headerDate. An Item with both fields set is treated as a
        // header. An Item from the no-argument constructor is treated as a job row, so its job
        // must be filled in before binding.
        return itemList.get(position).headerDate != null;
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * have no effect until setJobs runs again. The refresh is a full one.
     */
    public void setJobs(List<Item> shifts) {
        this.itemList.clear();
        this.itemList.addAll(shifts);
        notifyDataSetChanged();
    }

    /**
     * Click handlers are attached once, when the holder is created. Each handler looks up its item
     * by getAdapterPosition at tap time, so it follows the row even after it is rebound to a
     * different position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView site;
        TextView customer;
        TextView order;
        TextView number;
        TextView jobStatus;
        ViewGroup mainLabel;
        ViewGroup mainLayout;
        TextView antiskid;

        public ViewHolder(View itemView) {
            super(itemView);
            site = (TextView) itemView.findViewById(R.id.idSite);
            customer = (TextView) itemView.findViewById(R.id.idCustomer);
            order = (TextView) itemView.findViewById(R.id.idOrderNumber);
            number = (TextView) itemView.findViewById(R.id.idWorkinstructionNumber);
            jobStatus = (TextView) itemView.findViewById(R.id.idJobStatus);
            mainLabel = (ViewGroup) itemView.findViewById(R.id.idMainLayoutLabel);
            mainLayout = (ViewGroup) itemView.findViewById(R.id.idMainLayout);
            antiskid = (TextView) itemView.findViewById(R.id.idJobAntiskid);

            // row_job is also used by JobsNonProductiveAdapter, which hides this button, so here
            // it is made visible explicitly.
            itemView.findViewById(R.id.idDelete).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.idDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.delete(itemList.get(getAdapterPosition()).job.getJobMobilePK());
                }
            });

            jobStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.showProgress(itemList.get(getAdapterPosition()).job.getJobMobilePK());
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(itemList.get(getAdapterPosition()).job);
                }
            });
        }
    }

    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        TextView date;

        public ViewHolderHeader(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.idDate);

        }
    }

    /**
     * Each entry is either a job row, built with a job, or a header, built with a date.
     */
    public static class Item {
        public JobMobileModel job;
        public Date headerDate;

        public Item(){}

        public Item(JobMobileModel job) {
            this.job = job;
        }

        public Item(Date headerDate) {
            this.headerDate = headerDate;
        }
    }

    /**
     * getJobProgress is called during binding; the other three callbacks come from taps on job
     * rows.
     */
    public interface OnClickListener {
        void onClick(JobMobileModel job);
        void delete(int jobMobilePK);
        void showProgress(int jobMobilePK);

        JobProgressType getJobProgress(int jobMobilePK);
    }
}
