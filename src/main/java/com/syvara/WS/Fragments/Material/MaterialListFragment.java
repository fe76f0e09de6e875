/*
 * Shows a vertical, divider-separated list of selectable items for one LookupType, and the hosting
 * context supplies both the items and the handling of taps through
 * OnMaterialFragmentInteractionListener. The type travels through the arguments Bundle as its int
 * id and is turned back into a LookupType in onCreate. A tap reports the item's id with its
 * selection flipped, then reloads the list from the host, so the host's own state decides what is
 * shown as selected.
 */
package com.syvara.WS.Fragments.Material;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Adapters.RecyclerViews.MaterialsAdapter;
import com.syvara.WS.Enums.LookupType;
import com.syvara.WS.R;

import java.util.List;

public class MaterialListFragment extends Fragment {

    private static final String PARAM_TYPE = "type";

    private OnMaterialFragmentInteractionListener mListener;
    private MaterialsAdapter adapter;
    private LookupType type;

    /**
     * Stores only the type's id, because the Bundle holds an int; onCreate maps it back with
     * LookupType.get.
     */
    public static MaterialListFragment newInstance(LookupType type) {
        MaterialListFragment fragment = new MaterialListFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_TYPE, type.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = LookupType.get(getArguments().getInt(PARAM_TYPE));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_material_list, container, false);

        RecyclerView rv = view.findViewById(R.id.idRecyclerView);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecoration(rv.getContext(), DividerItemDecoration.VERTICAL));
        // The first item list is fetched synchronously here, which relies on onAttach having
        // already set mListener; the fragment lifecycle calls onAttach before onCreateView.
        adapter = new MaterialsAdapter(mListener.getItems(type), new MaterialsAdapter.OnClickListener() {
            @Override
            public void OnClick(MaterialsAdapter.Item item) {
                mListener.onClick(item.id, !item.isSelected, type);
                refresh();
            }
        });
        rv.setAdapter(adapter);

        return view;
    }

    /**
     * Does nothing before the view exists or after onDetach, when adapter or mListener is null.
     */
    public void refresh(){
        if(adapter != null && mListener != null) {
            adapter.setItems(mListener.getItems(type));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnMaterialFragmentInteractionListener) {
            mListener = (OnMaterialFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnMaterialFragmentInteractionListener {
        List<MaterialsAdapter.Item> getItems(LookupType type);
        void onClick(int id, boolean isSelected, LookupType type);
    }

}
