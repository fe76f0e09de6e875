/*
 * Displays one flat list that mixes job header rows with the DRS rows of each job, lets the user
 * tick them, and reports after every tap whether the selection is acceptable. Each entry is an
 * Item. An entry counts as a header when it has a jobNo and no drsNo, and it is linked to its DRS
 * rows by a shared jobID. Ticking a header sets all DRS rows of that job to the same state.
 * Ticking a DRS turns its job on, and unticking one turns the job off once none of its DRS rows is
 * left ticked. After each tap the result of isValid goes to listener.onCheck, and the whole list
 * is redrawn.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Enums.DRSProgressType;
import com.syvara.WS.Enums.JobProgressType;
import com.syvara.WS.Pojos.JobMobileModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

public class EODJobDrsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * The tap handlers change isCheck in place on these shared Item objects, and getList hands out
     * this same list.
     */
    private List<Item> drsList = new ArrayList<>();

    private Listener listener;

    public EODJobDrsAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setList(List<Item> drsList) {
        this.drsList.clear();
        this.drsList.addAll(drsList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Any type other than TYPE_ITEM gets the header layout and holder.
        if (i == TYPE_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_drs_eod, viewGroup, false);
            return new EODJobDrsAdapter.ViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_job_eod, viewGroup, false);
            return new EODJobDrsAdapter.ViewHolderHeader(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Dispatches on the holder's class, which follows the view type chosen in
        // onCreateViewHolder.
        if (viewHolder instanceof EODJobDrsAdapter.ViewHolder) {

            ((EODJobDrsAdapter.ViewHolder) viewHolder).drsNo.setText(drsList.get(i).drsNo);
            ((EODJobDrsAdapter.ViewHolder) viewHolder).check.setChecked(drsList.get(i).isCheck);

            ((EODJobDrsAdapter.ViewHolder) viewHolder).status.setText(drsList.get(i).drsProgressType.getText());
            ((EODJobDrsAdapter.ViewHolder) viewHolder).status.setBackgroundResource(drsList.get(i).drsProgressType.getColor());
        } else if (viewHolder instanceof EODJobDrsAdapter.ViewHolderHeader) {
            ((EODJobDrsAdapter.ViewHolderHeader) viewHolder).jobNo.setText(drsList.get(i).jobNo);
            ((EODJobDrsAdapter.ViewHolderHeader) viewHolder).check.setChecked(drsList.get(i).isCheck);

            ((EODJobDrsAdapter.ViewHolderHeader) viewHolder).status.setText(drsList.get(i).jobProgressType.getText());
            ((EODJobDrsAdapter.ViewHolderHeader) viewHolder).status.setBackgroundResource(drsList.get(i).jobProgressType.getColor());
        }
    }

    @Override
    public int getItemCount() {
        return drsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Header status depends only on jobNo and drsNo, not on isDRS.
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        }

        return TYPE_ITEM;
    }

    /**
     * Returns the live list, not a copy, so edits made through it change what is shown without any
     * notify call.
     */
    public List<Item> getList() {
        return drsList;
    }

    /**
     * Linear search that returns the first entry whose drsID matches, or null when none does.
     */
    public Item getByDRS(int drsid) {
        for (Item item : drsList) {
            if (item.drsID == drsid)
                return item;
        }
        return null;
    }


    /**
     * For example, jobNo "J1" with drsNo null is a header; with both set, or with jobNo null, the
     * entry is a DRS row.
     */
    private boolean isPositionHeader(int position) {
        return drsList.get(position).jobNo != null && drsList.get(position).drsNo == null;
    }


    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        TextView jobNo;
        CheckBox check;
        TextView status;

        public ViewHolderHeader(@NonNull View itemView) {
            super(itemView);
            jobNo = itemView.findViewById(R.id.idJobNo);
            check = itemView.findViewById(R.id.idCheck);
            status = itemView.findViewById(R.id.idStatus);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The new state is the inverse of the header's current isCheck. Several rows
                    // can change, hence the full redraw.
                    setCheckJob(drsList.get(getAdapterPosition()), !drsList.get(getAdapterPosition()).isCheck);
                    listener.onCheck(isValid());
                    notifyDataSetChanged();
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView drsNo;
        CheckBox check;
        TextView status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            drsNo = itemView.findViewById(R.id.idDRSno);
            check = itemView.findViewById(R.id.idCheck);
            status = itemView.findViewById(R.id.idStatus);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles this DRS and lets setCheckDRS adjust its job header before validity
                    // is reported.
                    setCheckDRS(drsList.get(getAdapterPosition()), !drsList.get(getAdapterPosition()).isCheck);
                    listener.onCheck(isValid());
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface Listener {
        void onClickJob(JobMobileModel jobMobileModel);

        void onClickDRS(JobMobileModel drsMobileModel, int index);

        /**
         * Called from both tap handlers with the result of isValid.
         */
        void onCheck(boolean isValid);
    }

    //BUSINESS LOGIC
    public static class Item {
        /**
         * isValid reads drsProgressType when this is true and jobProgressType when it is false, so
         * the matching one must be set on any entry that can be checked.
         */
        public boolean isDRS;
        public String jobNo;
        public JobProgressType jobProgressType;
        public int jobID;

        public int drsID;
        public String drsNo;
        public DRSProgressType drsProgressType;
        public boolean isCheck;
        public JobMobileModel jobMobileModel;
    }

    /**
     * Sets the tapped header and every entry with the same jobID that has a drsNo. For example, if
     * job 7 has DRS rows A and B and everything is off, one tap turns all three on.
     */
    private void setCheckJob(Item item, boolean status) {
        item.isCheck = status;
        for (Item temp : drsList) {
            if (temp.jobID == item.jobID && temp.drsNo != null)
                temp.isCheck = status;
        }
    }

    /**
     * Ticking a DRS always turns its job on. Unticking one turns the job off only when no other
     * DRS of that job is still ticked. For example, with A and B ticked, unticking A leaves the
     * job on, and unticking B then turns it off.
     */
    private void setCheckDRS(Item item, boolean status) {
        item.isCheck = status;
        Item job = getFromJobNo(item.jobID);
        if (job != null) {
            if (status) {
                if (!job.isCheck)
                    job.isCheck = true;
            } else {
                if (job.isCheck && isEveryDRSOff(job.jobID))
                    job.isCheck = false;
            }
        }
    }

    /**
     * Also true when the job has no DRS entries at all.
     */
    private boolean isEveryDRSOff(int jobID) {
        boolean res = true;
        for (Item item : drsList) {
            if (item.jobID == jobID && item.drsNo != null && item.isCheck) {
                res = false;
                break;
            }
        }
        return res;
    }

    /**
     * Matches on jobID and returns the first entry in list order, so it finds the header only if
     * the header comes before its DRS rows.
     */
    private Item getFromJobNo(int jobID) {
        for (Item item : drsList) {
            if (item.jobID == jobID)
                return item;
        }

        return null;
    }

    private boolean isNoneChecked() {
        boolean none = true;
        for (Item item : drsList) {
            if (item.isCheck) {
                none = false;
                break;
            }
        }
        return none;
    }

    // Valid when at least one item is checked and every checked item is completed, errored or sent
    private boolean isValid() {
        // For example, a checked job COMPLETED plus a checked DRS SENT gives true. Adding a
        // checked DRS in any other state stops the loop with false.
        boolean res = true;

        boolean noneChecked = true;

        for (Item item : drsList) {
            if (item.isCheck) {
                noneChecked = false;

                if (item.isDRS) {
                    if (!item.drsProgressType.equals(DRSProgressType.COMPLETED) &&
                            !item.drsProgressType.equals(DRSProgressType.ERROR) &&
                            !item.drsProgressType.equals(DRSProgressType.SENT)) {
                        res = false;
                        break;
                    }
                } else {
                    if (!item.jobProgressType.equals(JobProgressType.COMPLETED) &&
                            !item.jobProgressType.equals(JobProgressType.ERROR) &&
                            !item.jobProgressType.equals(JobProgressType.SENT)) {
                        res = false;
                        break;
                    }
                }
            }
        }
        if (noneChecked)
            res = false;

        return res;
    }

}
