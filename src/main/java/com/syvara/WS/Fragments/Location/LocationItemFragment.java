/*
 * Lists the roadlining items stored for the host's current DRS location and lets the user add,
 * edit and delete them. refresh(), run on every onResume, loads the rows from drsItemDao and pairs
 * each with its catalogue item when it has one. Add launches RoadLiningActivity with the location
 * key; the new row appears through the refresh when this fragment resumes. Tapping a row opens a
 * dialog that writes quantity or description straight to the database. A historic record hides Add
 * and blocks edits and deletes.
 */
package com.syvara.WS.Fragments.Location;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Activities.Job.RoadLiningActivity;
import com.syvara.WS.Adapters.RecyclerViews.DRSItemAdapter;
import com.syvara.WS.Pojos.DRSRoadliningItemModel;
import com.syvara.WS.R;
import com.syvara.WS.Views.TextEditHW;

import java.util.ArrayList;
import java.util.List;

public class LocationItemFragment extends Fragment
{
    private OnLocationFragmentInteractionListener mListener;
    /**
     * Created in onCreateView and used by refresh, delete and the dialog; onResume follows
     * onCreateView in the lifecycle, so refresh finds it set.
     */
    private DRSItemAdapter adapter;

    public static LocationItemFragment newInstance()
    {
        LocationItemFragment fragment = new LocationItemFragment();
        return fragment;
    }

    public LocationItemFragment()
    {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_location_item, container, false);

        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.idRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter = new DRSItemAdapter(new DRSItemAdapter.OnClickListener() {
            @Override
            public void OnClick(DRSItemAdapter.Item model, int position)
            {
                createDialogAdd(model, position);
            }

            @Override
            public void OnDelete(DRSItemAdapter.Item model, int position)
            {
                // Delete is ignored for historic records. Otherwise the database row is deleted
                // first and then the adapter row is removed by position.
                if(!mListener.isDRSHistoric())
                {
                    mListener.getDb().drsItemDao().delete(model.drsRoadliningItemModel);
                    adapter.remove(position);
                }
            }
        }));

        view.findViewById(R.id.idAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The location key ties the new item to this location. No result is read here;
                // onResume's refresh picks up the change.
                startActivityForResult(RoadLiningActivity.GetIntent(getContext(), mListener.getDrsLocation().getDRSLocationPK()), RoadLiningActivity.requestCode);
            }
        });

        // GONE rather than INVISIBLE, so the button takes no space on historic records.
        view.findViewById(R.id.idAdd).setVisibility(mListener.isDRSHistoric() ? View.GONE : View.VISIBLE);

        view.findViewById(R.id.idSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                mListener.save();
            }
        });

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        refresh();
    }

    /**
     * Builds one Item per stored row and replaces the whole adapter list. roadliningItemModel
     * stays null when the row has no catalogue key, which marks a free-text item.
     */
    public void refresh()
    {
        List<DRSItemAdapter.Item> items = new ArrayList<>();
        for(DRSRoadliningItemModel i : mListener.getDb().drsItemDao().getAll(mListener.getDrsLocation().getDRSLocationPK()))
        {
            DRSItemAdapter.Item item = new DRSItemAdapter.Item();
            item.drsRoadliningItemModel = i;
            if(i.getRoadliningItemFK() != null)
                item.roadliningItemModel = mListener.getDb().roadliningItemDao().get(i.getRoadliningItemFK());

            items.add(item);
        }
        adapter.setItems(items);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if(context instanceof OnLocationFragmentInteractionListener)
            mListener = (OnLocationFragmentInteractionListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mListener = null;
    }


    /**
     * Items linked to the catalogue show their name, area and bonus rate for display only.
     * Free-text items show an editable description instead. Only quantity and, for free-text
     * items, the description are written back.
     */
    private void createDialogAdd(final DRSItemAdapter.Item model, final int position)
    {
        View view = getLayoutInflater().inflate(R.layout.dialog_item, null);
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(view).setCancelable(true).create();


        final TextEditHW quantity = (TextEditHW)view.findViewById(R.id.idQuantity);
        final TextEditHW bonus = (TextEditHW)view.findViewById(R.id.idBonus);
        final TextEditHW area = (TextEditHW)view.findViewById(R.id.idArea);
        final TextView name = (TextView)view.findViewById(R.id.idName);
        final TextEditHW nameEdit = (TextEditHW)view.findViewById(R.id.idNameEdit);

        quantity.setText(String.valueOf(model.drsRoadliningItemModel.getQuantity()));

        if(model.roadliningItemModel != null)
        {
            area.setText(String.valueOf(model.roadliningItemModel.getAreaM2()));
            bonus.setText(String.valueOf(model.roadliningItemModel.getBonusRate()));
            name.setText(model.roadliningItemModel.getRoadliningItemName());
        }
        else
        {
            name.setVisibility(View.GONE);
            bonus.setVisibility(View.GONE);
            area.setVisibility(View.GONE);

            nameEdit.setVisibility(View.VISIBLE);
            nameEdit.setText(model.drsRoadliningItemModel.getRoadliningItemDescription());
        }

        ((Button)view.findViewById(R.id.idSubmit)).setText(R.string.save);
        view.findViewById(R.id.idSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // An empty quantity shows an error and keeps the dialog open.
                if(quantity.isEmpty())
                    quantity.setError(getString(R.string.required_field));
                else
                {
                    if(model.roadliningItemModel == null)
                    {
                        model.drsRoadliningItemModel.setRoadliningItemDescription(nameEdit.getText());
                    }

                    // Quantity text such as "2.5" is stored as 2.5.
                    model.drsRoadliningItemModel.setQuantity(Double.valueOf(quantity.getText()));

                    // The same model passed in from the row click is updated in the database and
                    // then redrawn by position, without a full reload.
                    mListener.getDb().drsItemDao().update(model.drsRoadliningItemModel);
                    adapter.notifyItemChanged(position);
                    dialog.dismiss();
                }
            }
        });
        // Historic records can open the dialog for viewing, but Submit is disabled.
        view.findViewById(R.id.idSubmit).setEnabled(!mListener.isDRSHistoric());

        dialog.show();
    }

}
