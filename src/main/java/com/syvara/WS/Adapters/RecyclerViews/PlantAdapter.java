/*
 * Lists plant items in one of two modes, fixed when the adapter is built. In delete mode, rows
 * show a checklist status button and a delete button, and a row tap calls OnClick with the plant
 * model. In add mode, rows show an add checkbox instead, and a row tap calls OnAdd with the Item
 * and its position. In add mode any change to isChecked is left to the listener. In both modes
 * binding colours the checklist button by isChecklistCompleted and the row background by
 * isChecked.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Pojos.PlantModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

public class PlantAdapter extends RecyclerView.Adapter<PlantAdapter.ViewHolder> {

    private List<Item> plants = new ArrayList<>();
    private OnClickListener listener;
    /**
     * There is no setter, so each adapter keeps one mode. Holders read the mode when they are
     * created to choose their controls.
     */
    private boolean deleteMode = false;

    public PlantAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    public PlantAdapter(OnClickListener listener, boolean deleteMode) {
        this.listener = listener;
        this.deleteMode = deleteMode;
    }

    public void setList(List<Item> plantModels) {
        this.plants.clear();
        this.plants.addAll(plantModels);
        notifyDataSetChanged();
    }

    /**
     * Removes by index, such as the position passed to OnDelete or OnAdd, and animates only that
     * row.
     */
    public void remove(int position) {
        plants.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns the live list, so changes made by callers skip the adapter's notifications.
     */
    public List<Item> getList() {
        return this.plants;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_plant, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        viewHolder.description.setText(plants.get(i).plantModel.getPlantDescription());
        viewHolder.name.setText(plants.get(i).plantModel.getPlantName());

        // Green means the checklist is completed and red means it is not. The button is hidden in
        // add mode.
        viewHolder.checklist.setBackgroundColor(plants.get(i).isChecklistCompleted ?
                viewHolder.checklist.getContext().getColor(R.color.wj_green) :
                viewHolder.checklist.getContext().getColor(R.color.wj_red));

        // The checkbox is only updated in add mode, because delete mode hides it.
        if (!deleteMode)
            viewHolder.checkBox.setChecked(plants.get(i).isChecked);

        // Both branches run on every bind so a recycled row does not keep a green background.
        if (plants.get(i).isChecked)
            viewHolder.parent.setBackgroundColor(viewHolder.parent.getContext().getColor(R.color.wj_green));
        else
            viewHolder.parent.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return plants.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView description;
        TextView name;
        Button checklist;
        CheckBox checkBox;
        View parent;

        public ViewHolder(View itemView) {
            super(itemView);
            parent = itemView;
            description = (TextView) itemView.findViewById(R.id.idDescription);
            name = (TextView) itemView.findViewById(R.id.idName);
            checklist = (Button) itemView.findViewById(R.id.idChecklist);
            checkBox = (CheckBox) itemView.findViewById(R.id.idAddCheck);

            // The checklist button is made non-clickable so it acts only as a status indicator.
            checklist.setClickable(false);

            checklist.setVisibility(deleteMode ? View.VISIBLE : View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Add mode passes the wrapper and its position so the listener can change
                    // isChecked and refresh that row.
                    if (deleteMode)
                        listener.OnClick(plants.get(getAdapterPosition()).plantModel);
                    else listener.OnAdd(plants.get(getAdapterPosition()), getAdapterPosition());
                }
            });

            // The mode decides whether the delete button or the add checkbox is shown; the other
            // one is set to GONE.
            if (deleteMode) {
                itemView.findViewById(R.id.idDelete).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.idAddCheck).setVisibility(View.GONE);
                itemView.findViewById(R.id.idDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.OnDelete(plants.get(getAdapterPosition()).plantModel, getAdapterPosition());
                    }
                });
            } else {
                itemView.findViewById(R.id.idDelete).setVisibility(View.GONE);
                itemView.findViewById(R.id.idAddCheck).setVisibility(View.VISIBLE);
            }

        }
    }


    public interface OnClickListener {
        void OnClick(PlantModel plantModel);

        void OnDelete(PlantModel plantModel, int position);

        void OnAdd(Item plant, int position);

    }

    /**
     * isChecked and isChecklistCompleted drive the styling; this class never reads drsPlantID.
     */
    public static class Item {
        public PlantModel plantModel;
        public boolean isChecked;
        public boolean isChecklistCompleted;
        public int drsPlantID;
    }
}
