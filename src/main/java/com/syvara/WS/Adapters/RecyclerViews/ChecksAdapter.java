/*
 * Shows a list of checks, each with a text and a green tick or red cross for whether it is done.
 * setList copies the given items in and redraws. A row tap passes its adapter position to the
 * Listener. isEverythingCompleted reports whether every held item is checked. Items may carry an
 * Intent, which this adapter never reads itself.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class ChecksAdapter extends RecyclerView.Adapter<ChecksAdapter.ViewHolder>{

    private List<Item> checks;
    private Listener listener;

    public ChecksAdapter(Listener listener){
        this.listener = listener;
        checks = new ArrayList<>();
    }

    /**
     * Clears and refills the adapter's own list, so the caller's list is not kept.
     */
    public void setList(List<Item> checks){
        this.checks.clear();
        this.checks.addAll(checks);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_check, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(checks.get(position).text);
        holder.setIcon(checks.get(position).check);
    }

    /**
     * Returns true for an empty list, since no item can fail the loop.
     */
    public boolean isEverythingCompleted(){
        for (Item item : checks) if(!item.check) return false;
        return true;
    }

    @Override
    public int getItemCount() {
        return checks.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.idIcon);
            text = (TextView) itemView.findViewById(R.id.idText);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be NO_POSITION (-1) while a row is being removed, and
                    // the listener receives that value unchanged.
                    listener.OnClick(getAdapterPosition());
                }
            });
        }

        /**
         * Both branches set the image and the tint, so a recycled holder never keeps the previous
         * row's icon.
         */
        public void setIcon(boolean finish){
            if(finish){
                icon.setImageResource(R.drawable.baseline_check_white_18dp);
                icon.setColorFilter(icon.getContext().getColor(R.color.wj_green));
            } else {
                icon.setImageResource(R.drawable.baseline_clear_white_18dp);
                icon.setColorFilter(icon.getContext().getColor(R.color.red));
            }
        }
    }

    public interface Listener {
        void OnClick(int position);
    }

    /**
     * intent stays null when the two-argument constructor is used.
     */
    public static class Item{
        public String text;
        public boolean check;
        public Intent intent;

        public Item(String text, boolean check){
            this.text = text;
            this.check = check;
        }

        public Item(String text, boolean check, Intent intent){
            this.text = text;
            this.check = check;
            this.intent = intent;
        }
    }
}
