/*
 * Shows past DRS records in a list where some entries are date section headers and the rest are
 * detail rows. The caller builds a list of Item objects and passes it to setList. For each
 * position, getItemViewType returns a header type when that item has a headerDate.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills either the date or
 * the DRS, job and progress fields from the same item. Tapping a detail row opens DRSActivity for
 * that record's key, and tapping its status text is passed to the Listener with the same key.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.DRS.DRSActivity;
import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.DRSProgressModel;
import com.syvara.WS.Pojos.JobMobileModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DRSHistoricAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Kept by the adapter itself; setList refills this list rather than replacing the reference,
     * so later changes to the caller's list do not show until setList runs again.
     */
    private List<Item> drsList = new ArrayList<>();

    private Listener listener;

    public DRSHistoricAdapter(Listener listener)
    {
        this.listener = listener;
    }

    /**
     * Copies the given items in and redraws every row; an empty list clears the screen, and a null
     * list makes addAll throw.
     */
    public void setList(List<Item> drsList)
    {
        this.drsList.clear();
        this.drsList.addAll(drsList);
        notifyDataSetChanged();
    }


    /**
     * Holder for a detail row; each view is looked up once here, so binding only sets text and
     * backgrounds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView startTime, endTime, site, customer, hours, minutes, jobCode, jobNumber, drsNumber, orderNumber, statusTxt;

        public ViewHolder(View itemView)
        {
            super(itemView);
            site = itemView.findViewById(R.id.idSite);
            customer = itemView.findViewById(R.id.idCustomer);
            jobCode = itemView.findViewById(R.id.idJobCode);
            jobNumber = itemView.findViewById(R.id.idJobNumber);
            minutes = itemView.findViewById(R.id.idMinutes);
            hours = itemView.findViewById(R.id.idHours);
            endTime = itemView.findViewById(R.id.idEndTime);
            startTime = itemView.findViewById(R.id.idStartDate);
            orderNumber = itemView.findViewById(R.id.idOrderNumber);
            drsNumber = itemView.findViewById(R.id.idDRSNumber);
            statusTxt = itemView.findViewById(R.id.idStatusTxt);

            statusTxt.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The constructor accepts any listener, including null, in which case status
                    // taps do nothing.
                    if (listener != null)
                    {
                        // The position is read at tap time, so the key always belongs to the row
                        // as it stands now, even after the list was refilled.
                        listener.showProgress(drsList.get(getAdapterPosition()).drs.getDRSPK());
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Opens the detail screen for the tapped record, using the view's own context
                    // to start the activity.
                    v.getContext().startActivity(DRSActivity.GetIntent(v.getContext(), drsList.get(getAdapterPosition()).drs.getDRSPK()));
                }
            });
        }
    }

    public class ViewHolderHeader extends RecyclerView.ViewHolder
    {
        TextView date;

        public ViewHolderHeader(View itemView)
        {
            super(itemView);
            date = itemView.findViewById(R.id.idDate);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        // Only TYPE_ITEM gets the history row layout; every other type, which here is only
        // TYPE_HEADER, gets the header layout.
        if (i == TYPE_ITEM)
        {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.row_history, viewGroup, false);
            return new ViewHolder(view);
        }

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_jobmobile_header, viewGroup, false);
        return new ViewHolderHeader(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i)
    {
        // The holder class follows from the view type that getItemViewType chose for this same
        // position, so a detail item needs drs, job and drsProgressModel set, while a header item
        // needs only headerDate.
        if (viewHolder instanceof ViewHolder)
        {
            ViewHolder vh = (ViewHolder) viewHolder;
            vh.startTime.setText(DateUtils.GetDateString(drsList.get(i).drs.getStartDateTime()));
            vh.endTime.setText(DateUtils.GetDateString(drsList.get(i).drs.getFinishDateTime()));
            vh.minutes.setText(String.valueOf(drsList.get(i).drs.getMinutesOnSite()));
            vh.hours.setText(String.valueOf(drsList.get(i).drs.getHoursOnSite()));
            // Only the DRS number has an "n/a" fallback; the fields passed through String.valueOf
            // show the text "null" when their value is null.
            vh.drsNumber.setText(drsList.get(i).drs.getDRSNo() != null ? drsList.get(i).drs.getDRSNo() : "n/a");
            vh.orderNumber.setText(String.valueOf(drsList.get(i).drs.getOrderNo()));
            vh.site.setText(String.valueOf(drsList.get(i).job.getSite()));
            vh.customer.setText(String.valueOf(drsList.get(i).job.getCustomerName()));
            vh.jobCode.setText(String.valueOf(drsList.get(i).job.getJobCode()));
            vh.jobNumber.setText(String.valueOf(drsList.get(i).job.getJobFK()));
            // The progress value supplies both a string resource id for the label and a background
            // resource id.
            vh.statusTxt.setText(vh.statusTxt.getContext().getText(drsList.get(i).drsProgressModel.getProgress().getText()));
            vh.statusTxt.setBackgroundResource(drsList.get(i).drsProgressModel.getProgress().getColor());
        }

        else if (viewHolder instanceof ViewHolderHeader)
        {
            ((ViewHolderHeader) viewHolder).date.setText(DateUtils.GetDateNoTime(drsList.get(i).headerDate));
        }
    }

    @Override
    public int getItemCount()
    {
        return drsList.size();
    }


    @Override
    public int getItemViewType(int position)
    {
        // For example, items [header, record, record] give the types 0, 1, 1.
        if (isPositionHeader(position))
        {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    // Entries carrying a header date are rendered as section headers
    private boolean isPositionHeader(int position)
    {
        return drsList.get(position).headerDate != null;
    }



    /**
     * Receives the DRS key of the row whose status text was tapped.
     */
    public interface Listener
    {
        void showProgress(int drsPk);
    }

    /**
     * A list entry is either a header, when headerDate is set, or a detail row built from the
     * three models.
     */
    public static class Item
    {
        public DRSModel drs;
        public JobMobileModel job;
        public DRSProgressModel drsProgressModel;

        public Date headerDate;
    }
}
