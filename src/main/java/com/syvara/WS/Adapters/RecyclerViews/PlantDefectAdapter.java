/*
 * Shows a checklist of pass/fail defect questions. Each Item holds a three-state answer: null for
 * unanswered, true for pass and false for fail. It also holds a validationFail flag. Binding
 * restyles both buttons from the answer, clears their errors, and then puts an error on the pass
 * button if validationFail is set. Button taps write the answer into the Item, clear
 * validationFail and restyle the row in place without notifying the adapter, so callers collect
 * the results through getList.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

public class PlantDefectAdapter extends RecyclerView.Adapter<PlantDefectAdapter.ViewHolder> {

    /**
     * The answers and validation flags are changed directly in these items by the button handlers.
     */
    private List<Item> defects = new ArrayList<>();

    public void setList(List<Item> defectModels) {
        this.defects.clear();
        this.defects.addAll(defectModels);
        notifyDataSetChanged();
    }

    /**
     * Item does not override equals, so the match is by identity and the argument must be an
     * instance held in the list.
     */
    public void remove(Item defectModel) {
        int position = defects.indexOf(defectModel);
        defects.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The new item is appended, so notifyItemInserted targets the new last index.
     */
    public void insert(Item defectModel) {
        defects.add(defectModel);
        notifyItemInserted(defects.size()-1);
        notifyItemChanged(defects.size());
    }

    /**
     * Returns the live list, which carries the answers the user entered.
     */
    public List<Item> getList() {
        return this.defects;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_checklist, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        viewHolder.description.setText(defects.get(i).description);
        viewHolder.title.setText(defects.get(i).title);

        // setAnswer clears the errors on both buttons, so it has to run before the validation
        // check. In the reverse order the error would be wiped straight away.
        setAnswer(viewHolder, defects.get(i));

        // A caller marks unanswered items by setting validationFail and rebinding them; the error
        // text then shows on the pass button.
        if (defects.get(i).validationFail) {
            viewHolder.pass.setError("Please select an option.");
        }
    }

    /**
     * null leaves both buttons unselected; false highlights fail as danger; true highlights pass
     * as go. Every branch sets both buttons, so a recycled holder keeps no old highlight.
     */
    private void setAnswer(ViewHolder viewHolder, Item item) {
        if (item.answer == null) {
            viewHolder.pass.setBackgroundResource(R.drawable.button_unselected);
            viewHolder.fail.setBackgroundResource(R.drawable.button_unselected);
        } else {
            if (!item.answer) {
                viewHolder.pass.setBackgroundResource(R.drawable.button_unselected);
                viewHolder.fail.setBackgroundResource(R.drawable.button_danger);
            } else {
                viewHolder.pass.setBackgroundResource(R.drawable.button_go);
                viewHolder.fail.setBackgroundResource(R.drawable.button_unselected);
            }
        }
        viewHolder.pass.setError(null);
        viewHolder.fail.setError(null);
    }

    @Override
    public int getItemCount() {
        return defects.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView description;
        Button pass;
        Button fail;

        public ViewHolder(final View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.checklist_item_title);
            description = (TextView) itemView.findViewById(R.id.checklist_item_description);
            pass = (Button) itemView.findViewById(R.id.checklist_item_pass);
            fail = (Button) itemView.findViewById(R.id.checklist_item_fail);

            // A pass tap restyles the row in place with the same result setAnswer would give for
            // true, records the answer and clears validationFail, so the next bind shows no error.
            pass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pass.setBackgroundResource(R.drawable.button_go);
                    fail.setBackgroundResource(R.drawable.button_unselected);
                    pass.setError(null);
                    fail.setError(null);
                    defects.get(getAdapterPosition()).answer = true;
                    defects.get(getAdapterPosition()).validationFail = false;
                }
            });

            // A fail tap mirrors the pass handler: it records false and shows fail as danger.
            fail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fail.setBackgroundResource(R.drawable.button_danger);
                    pass.setBackgroundResource(R.drawable.button_unselected);
                    pass.setError(null);
                    fail.setError(null);
                    defects.get(getAdapterPosition()).answer = false;
                    defects.get(getAdapterPosition()).validationFail = false;
                }
            });
        }
    }

    /**
     * answer and validationFail are read and written here; this class never reads isOther,
     * defectID or checkID.
     */
    public static class Item {
        public String title;
        public String description;
        public Boolean answer;
        public boolean isOther;
        public int defectID;
        public int checkID;
        public boolean validationFail;
    }
}
