/*
 * Lists DRS records grouped under date headers in one RecyclerView. The list mixes two kinds of
 * Item: a header item carries only headerDate, and a record item carries the DRSModel plus its
 * progress, weather, surface type and surface condition models. getItemViewType tells them apart
 * by whether headerDate is set, onCreateViewHolder inflates the matching row, and onBindViewHolder
 * fills it. Taps on a record row and on its delete button go to the Listener. delete(position)
 * removes one entry and animates it out.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Pojos.DRSModel;
import com.syvara.WS.Pojos.DRSProgressModel;
import com.syvara.WS.Pojos.SurfaceConditionModel;
import com.syvara.WS.Pojos.SurfaceTypeModel;
import com.syvara.WS.Pojos.WeatherConditionModel;
import com.syvara.WS.R;
import com.syvara.WS.Utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("all")
public class DRSAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header rows are view type 0 and records are type 1. Any type other than TYPE_ITEM goes to
     * the header branch of onCreateViewHolder.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 0;
    private List<Item> drsList;
    private Listener listener;

    public DRSAdapter(Listener listener){
        drsList = new ArrayList<>();
        this.listener = listener;
    }

    public void setList(List<Item> drsList){
        this.drsList.clear();
        this.drsList.addAll(drsList);
        notifyDataSetChanged();
    }

    /**
     * Removes only that entry. A header whose records have all been deleted stays in the list.
     */
    public void delete(int position){
        drsList.remove(position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if(viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_drs, viewGroup, false);
            return new ViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_jobmobile_header, viewGroup, false);
            return new ViewHolderHeader(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        // Dispatch is by holder class, which follows the view type chosen for this position.
        if (vh instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder)vh;
            // drs must be set for record items, since only header items leave it null.
            viewHolder.date.setText(DateUtils.GetDateNoTime(drsList.get(position).drs.getStartDateTime()));
            viewHolder.time.setText(DateUtils.GetTime(drsList.get(position).drs.getStartDateTime()));
            viewHolder.name.setText(String.valueOf(drsList.get(position).drs.getDRSNo()));
            viewHolder.personInstructing.setText(drsList.get(position).drs.getPersonInstructing());
            // When no WeatherConditionModel is linked, the record's free-text other value is shown
            // instead. The next two lines follow the same pattern for surface type and condition.
            viewHolder.weatherCondition.setText(drsList.get(position).weatherConditionModel != null ? drsList.get(position).weatherConditionModel.getWeatherConditionName() : drsList.get(position).drs.getWeatherConditionOther());
            viewHolder.surfaceType.setText(drsList.get(position).surfaceTypeModel != null ? drsList.get(position).surfaceTypeModel.getSurface() : drsList.get(position).drs.getSurfaceTypeOther());
            viewHolder.surfaceCondition.setText(drsList.get(position).surfaceConditionModel != null ? drsList.get(position).surfaceConditionModel.getCondition() : drsList.get(position).drs.getSurfaceConditionOther());
            // drsProgressModel must be set. getProgress supplies a string resource id for the
            // label and a drawable or color resource id for the background.
            viewHolder.statusTxt.setText(viewHolder.statusTxt.getContext().getText(drsList.get(position).drsProgressModel.getProgress().getText()));
            viewHolder.statusTxt.setBackgroundResource(drsList.get(position).drsProgressModel.getProgress().getColor());
        } else if (vh instanceof ViewHolderHeader) {
            ViewHolderHeader viewHolderHeader = (ViewHolderHeader)vh;
            viewHolderHeader.date.setText(DateUtils.GetDateNoTime(drsList.get(position).headerDate));
        }
    }

    @Override
    public int getItemCount() {
        return drsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }

    /**
     * Only the header constructor sets headerDate. For example, the list [header(d1), record,
     * record] gives view types 0, 1, 1.
     */
    private boolean isPositionHeader(int position) {
        return drsList.get(position).headerDate != null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView date;
        TextView time;
        TextView name;
        TextView personInstructing;
        TextView surfaceType;
        TextView surfaceCondition;
        TextView weatherCondition;
        TextView statusTxt;

        public ViewHolder(View itemView) {
            super(itemView);

            date = (TextView) itemView.findViewById(R.id.idDate);
            time = (TextView) itemView.findViewById(R.id.idTime);
            name = (TextView) itemView.findViewById(R.id.idName);
            personInstructing = (TextView) itemView.findViewById(R.id.idPersonInstructing);
            surfaceType = (TextView) itemView.findViewById(R.id.idSurfaceType);
            surfaceCondition = (TextView) itemView.findViewById(R.id.idSurfaceCondition);
            weatherCondition = (TextView) itemView.findViewById(R.id.idWeatherCondition);
            statusTxt = (TextView) itemView.findViewById(R.id.idStatusTxt);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole Item, so the listener gets the linked models without
                    // looking them up.
                    listener.OnClick(drsList.get(getAdapterPosition()));
                }
            });

            itemView.findViewById(R.id.idDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION (-1) means the row is being removed or is not laid out yet.
                    // Indexing with it would throw, so the tap is ignored.
                    if (position == RecyclerView.NO_POSITION) return;
                    // The position is handed over so the listener can pass it to delete.
                    listener.OnDelete(drsList.get(position), position);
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
     * Fields other than drs are package-private, so code outside this package builds items only
     * through the constructors.
     */
    public static class Item {
        public DRSModel drs;
        DRSProgressModel drsProgressModel;
        WeatherConditionModel weatherConditionModel;
        SurfaceTypeModel surfaceTypeModel;
        SurfaceConditionModel surfaceConditionModel;
        /**
         * Null for record items; set only by the header constructor, and its presence decides the
         * row type.
         */
        Date headerDate;

        public Item(DRSModel drs, DRSProgressModel drsProgressModel, WeatherConditionModel weatherConditionModel, SurfaceTypeModel surfaceTypeModel, SurfaceConditionModel surfaceConditionModel){
            this.drs = drs;
            this.weatherConditionModel = weatherConditionModel;
            this.surfaceTypeModel = surfaceTypeModel;
            this.surfaceConditionModel = surfaceConditionModel;
            this.drsProgressModel = drsProgressModel;
        }

        public Item(Date headerDate) {
            this.headerDate = headerDate;
        }
    }

    public interface Listener {
        void OnClick(Item item);
        void OnDelete(Item item, int position);
    }
}
