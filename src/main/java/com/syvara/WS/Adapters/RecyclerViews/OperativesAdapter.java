/*
 * Lists operatives by full name and passes the tapped OperativeModel to the listener. setList
 * replaces the list and refreshes all rows.
 */
package com.syvara.WS.Adapters.RecyclerViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Pojos.OperativeModel;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

public class OperativesAdapter extends RecyclerView.Adapter<OperativesAdapter.ViewHolder> {

    private List<OperativeModel> operativeModels = new ArrayList<>();
    private OnClickListener listener;

    public OperativesAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    public void setList(List<OperativeModel> operativeModelList) {
        this.operativeModels.clear();
        this.operativeModels.addAll(operativeModelList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_operative, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The display name is the forename, one space, then the surname. With both parts empty it
        // is a single space.
        String name = operativeModels.get(i).getForename() + " " + operativeModels.get(i).getSurname();
        viewHolder.name.setText(name);
    }

    @Override
    public int getItemCount() {
        return operativeModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.idName);

            // The handler is attached once per holder and looks up the operative by position when
            // the tap happens.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.OnClick(operativeModels.get(getAdapterPosition()));
                }
            });

        }
    }


    public interface OnClickListener {
        void OnClick(OperativeModel operativeModel);
    }
}
