/*
 * Drives a pass/fail checklist in a RecyclerView, where each Item holds a question, its answer
 * (null until chosen) and validation flags. Tapping pass records true. Tapping fail records false
 * and opens a dialog where a failure reason is picked from the listener's list or typed in, with
 * previously used reasons offered as shortcuts. Items are edited in place, so getItems exposes the
 * live answers. The refresh methods rebind rows so flags set on those items show as button errors.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Core.WSActivity;
import com.syvara.WS.R;
import com.syvara.WS.Views.SpinnerHW;
import com.syvara.WS.Views.TextEditHW;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class ChecklistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the reason lists for the fail dialog. Its methods are called each time the dialog
     * needs them, not cached here.
     */
    private OnChecklistInteract listener;
    private List<Item> questions;

    public ChecklistAdapter(OnChecklistInteract listener){
        this.listener = listener;
        questions = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_checklist, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder vh = (ViewHolder) viewHolder;

        vh.title.setText(questions.get(position).question);
        vh.description.setText(questions.get(position).description);
        // setAnswer also clears both errors, so the two checks below must run after it to re-apply
        // errors for this item.
        setAnswer(vh, questions.get(position));

        // Both buttons clear validationFail, so it can only stay set on a question with no answer
        // chosen since it was flagged. Its error goes on the pass button.
        if (questions.get(position).validationFail) vh.pass.setError("Please select an option.");
        // A fail answer with no reason, for example after closing the dialog without choosing,
        // shows an error on the fail button. validationReasonFail is not read when binding.
        if (questions.get(position).answer != null && !questions.get(position).answer && questions.get(position).reasonFail == null)
            vh.fail.setError("Please select an option.");
    }

    /**
     * Maps the three answer states to backgrounds: null leaves both buttons unselected, false
     * highlights fail, and true highlights pass.
     */
    private void setAnswer(ViewHolder vh, Item item) {
        if (item.answer == null) {
            vh.pass.setBackgroundResource(R.drawable.button_unselected);
            vh.fail.setBackgroundResource(R.drawable.button_unselected);
        } else if (!item.answer) {
            vh.pass.setBackgroundResource(R.drawable.button_unselected);
            vh.fail.setBackgroundResource(R.drawable.button_danger);
        } else {
            vh.pass.setBackgroundResource(R.drawable.button_go);
            vh.fail.setBackgroundResource(R.drawable.button_unselected);
        }

        vh.pass.setError(null);
        vh.fail.setError(null);
    }

    @Override
    public int getItemCount() {
        return questions.size() ;
    }

    public void refresh(int position){
        notifyItemChanged(position);
    }

    /**
     * Rebinds every existing row without resetting the whole data set. This is enough to show
     * changed flags.
     */
    public void refresh(){
        notifyItemRangeChanged(0, questions.size());
    }

    public void setQuestions(List<Item> list){
        questions.clear();
        questions.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy. Answers given in the rows are visible to the
     * caller, and the caller's edits change the adapter without any notification.
     */
    public List<Item> getItems(){
        return questions;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView description;
        Button pass;
        Button fail;

        public ViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.checklist_item_title);
            description = (TextView) itemView.findViewById(R.id.checklist_item_description);
            pass = (Button) itemView.findViewById(R.id.checklist_item_pass);
            fail = (Button) itemView.findViewById(R.id.checklist_item_fail);

            pass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pass.setBackgroundResource(R.drawable.button_go);
                    fail.setBackgroundResource(R.drawable.button_unselected);
                    pass.setError(null);
                    fail.setError(null);
                    // Choosing pass drops any earlier failure reason and clears both validation
                    // flags.
                    questions.get(getAdapterPosition()).validationFail = false;
                    questions.get(getAdapterPosition()).validationReasonFail = false;
                    questions.get(getAdapterPosition()).reasonFail = null;
                    questions.get(getAdapterPosition()).answer = true;
                }
            });

            fail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is built before the reset below, so its setSelected call receives
                    // the item's earlier reason. The reset then sets reasonFail to null until the
                    // dialog's listeners write a new one. The button's context must be a
                    // WSActivity or the cast throws.
                    createReasonFailDialog((WSActivity)fail.getContext(), getAdapterPosition());
                    fail.setBackgroundResource(R.drawable.button_danger);
                    pass.setBackgroundResource(R.drawable.button_unselected);
                    pass.setError(null);
                    fail.setError(null);
                    questions.get(getAdapterPosition()).validationFail = false;
                    questions.get(getAdapterPosition()).validationReasonFail = false;
                    questions.get(getAdapterPosition()).reasonFail = null;
                    questions.get(getAdapterPosition()).answer = false;
                }
            });
        }
    }

    /**
     * getReasonsFail fills the dialog's spinner. getPreviousReasonsFail feeds the shortcut list
     * and is called again on each tap, so it must return the same order both times for the tapped
     * index to match.
     */
    public interface OnChecklistInteract{
        List<String> getReasonsFail();
        List<String> getPreviousReasonsFail();
    }

    /**
     * Writes the chosen reason straight into the Item at position. Submit only dismisses, and
     * cancelling keeps whatever was already written.
     */
    private void createReasonFailDialog(Activity context, final int position){
        View view = context.getLayoutInflater().inflate(R.layout.dialog_fail_checklist, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        final SpinnerHW reasonFail = (SpinnerHW) view.findViewById(R.id.checklist_item_reason);
        final View previousReasons = view.findViewById(R.id.idPreviousReasons);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.idRecyclerViewPreviousReasons);

        ((TextView)view.findViewById(R.id.checklist_item_title_reason_fail)).setText(questions.get(position).question);
        ((TextView)view.findViewById(R.id.checklist_item_description_reason_fail)).setText(questions.get(position).description);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));


        view.findViewById(R.id.idSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        recyclerView.setAdapter(new SimpleRVAdapter(listener.getPreviousReasonsFail(), new SimpleRVAdapter.Listener() {
            @Override
            public void onClick(int id) {
                // id is the tapped row's index into the previous reasons. The text goes into the
                // spinner's other entry.
                reasonFail.setOther(listener.getPreviousReasonsFail().get(id));
            }
        }));

        reasonFail.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The previous-reasons list is shown only while the other option is selected.
                previousReasons.setVisibility(reasonFail.isOtherSelected() ? View.VISIBLE : View.GONE);
                questions.get(position).reasonFail = reasonFail.getSelectedItem();
                questions.get(position).validationReasonFail = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        reasonFail.setOnOtherTextListener(new TextEditHW.TextListener() {
            @Override
            public void onTextChange(String s) {
                // Empty text is stored as null, so it counts as no reason and onBindViewHolder
                // flags it on the fail button.
                questions.get(position).reasonFail = s.isEmpty() ? null : s;
                questions.get(position).validationReasonFail = false;
            }
        });

        // Listeners are attached before the array and the preselection are set, so any selection
        // callback these trigger already writes into the item.
        reasonFail.setArray( listener.getReasonsFail());
        reasonFail.setSelected(questions.get(position).reasonFail);

        alertDialog.show();
    }

    /**
     * answer is a Boolean so that null can mean not yet answered. Neither constructor sets
     * questionID.
     */
    public static class Item {
        public Boolean answer;
        public int questionID;
        public String reasonFail;
        public boolean validationFail;
        public boolean validationReasonFail;
        public String question;
        public String description;

        public Item(String question) {
            this.question = question;
            description = "";
        }

        public Item(String question, String description) {
            this.question = question;
            this.description = description;
        }
    }
}
