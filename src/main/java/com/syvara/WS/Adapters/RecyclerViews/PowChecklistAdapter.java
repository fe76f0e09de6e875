/*
 * Shows a checklist of questions, each row offering pass, fail and N/A buttons, and keeps each
 * answer in the row's Item rather than in the views. A button click repaints the three buttons at
 * once and writes the answer and validation flags into the Item at the holder's current adapter
 * position. onBindViewHolder later redraws the buttons and error markers from those fields, so a
 * recycled row always shows its own Item's state. Choosing fail also passes the Item to the
 * Listener's showFailDialog. Callers can set validation flags on the Items returned by getItems
 * and then call refresh so the error markers appear.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Enums.ChecklistAnswerType;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

public class PowChecklistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setQuestions copies into this list, but getItems returns this same instance, so changes made
     * through it are seen by the adapter.
     */
    private List<Item> questions = new ArrayList<>();
    private Listener listener;


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        Button pass;
        Button fail;
        Button na;

        public ViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.checklist_item_title);
            pass = itemView.findViewById(R.id.checklist_item_pass);
            fail = itemView.findViewById(R.id.checklist_item_fail);
            na = itemView.findViewById(R.id.checklist_item_na);

            pass.setOnClickListener( new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    setAnswer(ChecklistAnswerType.PASS);

                    // A pass answer clears both validation flags and both button errors, so the
                    // row binds with no error marker.
                    questions.get(getAdapterPosition()).validationFail = false;
                    questions.get(getAdapterPosition()).validationReasonFail = false;
                    questions.get(getAdapterPosition()).answer = ChecklistAnswerType.PASS;
                    pass.setError(null);
                    fail.setError(null);
                }
            });

            fail.setOnClickListener( new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    setAnswer(ChecklistAnswerType.FAIL);
                    questions.get(getAdapterPosition()).validationFail = false;
                    // validationReasonFail is set here, but the fail button only shows its error
                    // on the next bind, when onBindViewHolder reads this flag.
                    questions.get(getAdapterPosition()).validationReasonFail = true;
                    questions.get(getAdapterPosition()).answer = ChecklistAnswerType.FAIL;

                    pass.setError(null);


                    // listener is dereferenced without a check, so the adapter must be built with
                    // a non-null Listener; getItems is the same list, so this is the Item just
                    // updated.
                    listener.showFailDialog(getItems().get(getAdapterPosition()));

                }
            });

            na.setOnClickListener( new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                     setAnswer(ChecklistAnswerType.NA);

                     // Only validationFail and the pass button error are cleared here;
                     // validationReasonFail and the fail button error keep whatever they held.
                     questions.get(getAdapterPosition()).validationFail = false;
                     questions.get(getAdapterPosition()).answer = ChecklistAnswerType.NA;
                    pass.setError(null);


                }
            });
        }

        /**
         * Resets all three buttons to unselected before highlighting one; NONE, the default
         * answer, matches no case, so a fresh row shows all three unselected.
         */
        public void setAnswer(ChecklistAnswerType answer) {

            pass.setBackgroundResource(R.drawable.button_unselected);
            fail.setBackgroundResource(R.drawable.button_unselected);
            na.setBackgroundResource(R.drawable.button_unselected);

            switch( answer) {
                case FAIL:
                    fail.setBackgroundResource(R.drawable.button_danger);
                    break;
                case PASS:
                    pass.setBackgroundResource(R.drawable.button_go);
                    break;
                case NA:
                    na.setBackgroundResource(R.drawable.button_neutral);
                    break;
            }

        }
    }

    public PowChecklistAdapter(Listener listener) {
        this.listener = listener;
    }

    public static class Item {

        /**
         * Starts as NONE, so an unanswered question binds with no button highlighted.
         */
        public ChecklistAnswerType answer = ChecklistAnswerType.NONE;
        public String question;
        public int questionID;
        /**
         * When true, onBindViewHolder shows the select_option error on the pass button.
         */
        public boolean validationFail;
        /**
         * When true, onBindViewHolder shows the select_option error on the fail button.
         */
        public boolean validationReasonFail;
        public String reasonFail;
        public String imageLocation;

        public Item(String question, int questionID) {
            this.question = question;
            this.questionID = questionID;
        }
    }

    public interface Listener {
        /**
         * Called on every fail click, including repeat clicks on an already failed question.
         */
        void showFailDialog(Item question);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pow_checklist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vh, int position) {
        ViewHolder viewHolder = (ViewHolder)vh;

        viewHolder.title.setText(questions.get(position).question);

        // Repaints the buttons from the Item, because a recycled holder may still show the
        // previous row's highlight.
        setAnswer(viewHolder, questions.get(position));

        // Both markers are set or cleared on every bind, so a recycled holder never keeps another
        // row's error.
        if (questions.get(position).validationReasonFail)
            viewHolder.fail.setError(viewHolder.pass.getContext().getString(R.string.select_option));
        else
            viewHolder.fail.setError(null);


        if (questions.get(position).validationFail)
            viewHolder.pass.setError(viewHolder.pass.getContext().getString(R.string.select_option));
        else
            viewHolder.pass.setError(null);

    }


    private void setAnswer(ViewHolder viewHolder, Item item) {
        viewHolder.setAnswer(item.answer);
    }


    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Rebinds one row, for example after a validation flag changes on that Item.
     */
    public void refresh(int position){
        notifyItemChanged(position);
    }
    public void refresh(){
        // Rebinds every row without rebuilding holders, so new validation flags show across the
        // list.
        notifyItemRangeChanged(0, questions.size());
    }

    public void setQuestions(List<Item> questions) {
        this.questions.clear();
        this.questions.addAll(questions);
        notifyDataSetChanged();
    }

    public List<Item> getItems() { return questions; }

}
