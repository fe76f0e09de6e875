/*
 * Shows a vertical list of items for one RoadLiningType, loaded off the main thread from the
 * hosting context through OnFragmentInteractionListener, with a progress bar visible while a load
 * runs. The adapter starts empty, and every onResume calls refresh, which starts a new LoadAsync.
 * That task snapshots the listener, asks it for items in the background, then hands them to the
 * adapter on the main thread. Taps go straight to the host with the item id and type and do not
 * reload the list. An optional boolean argument is kept as filter and exposed through IsFilter.
 */
package com.syvara.WS.Fragments.RoadLiningItem;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvara.WS.Adapters.RecyclerViews.MaterialsAdapter;
import com.syvara.WS.Enums.RoadLiningType;
import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.List;

public class RoadLiningItemListFragment extends Fragment {

    private static final String PARAM_TYPE = "type";
    private static final String PARAM_ALL = "all";

    private OnFragmentInteractionListener mListener;
    private MaterialsAdapter adapter;
    private RoadLiningType type;
    private View progressBar;
    /**
     * False unless the two-argument newInstance put PARAM_ALL in the arguments; onCreate reads it
     * with false as the default.
     */
    private boolean filter = false;

    public final boolean IsFilter(){ return filter;}

    public static RoadLiningItemListFragment newInstance(RoadLiningType type) {
        RoadLiningItemListFragment fragment = new RoadLiningItemListFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_TYPE, type.getId());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the one-argument form, but also stores allitems under PARAM_ALL, which becomes
     * filter in onCreate.
     */
    public static RoadLiningItemListFragment newInstance(RoadLiningType type, boolean allitems) {
        RoadLiningItemListFragment fragment = new RoadLiningItemListFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_TYPE, type.getId());
        args.putBoolean(PARAM_ALL, allitems);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = RoadLiningType.get(getArguments().getInt(PARAM_TYPE));
            filter = getArguments().getBoolean(PARAM_ALL, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_road_lining_item_list, container, false);

        RecyclerView rv = view.findViewById(R.id.idRecyclerView);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecoration(rv.getContext(), DividerItemDecoration.VERTICAL));
        adapter = new MaterialsAdapter(new ArrayList<>(), new MaterialsAdapter.OnClickListener() {
            @Override
            public void OnClick(MaterialsAdapter.Item item) {
                mListener.onClick(item.id, type);
            }
        });
        rv.setAdapter(adapter);
        // LoadAsync checks this for null before changing its visibility.
        progressBar = view.findViewById(R.id.progress_bar_items);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Skips loading until onCreateView has built the adapter, and while no listener is attached;
     * each call starts a separate task whose result replaces the adapter's items when it finishes.
     */
    public void refresh(){
        if(adapter != null && mListener != null){
            new LoadAsync().execute();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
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

    public interface OnFragmentInteractionListener {
        List<MaterialsAdapter.Item> getItems(RoadLiningType type);
        void onClick(int id, RoadLiningType type);
    }

    public class LoadAsync extends AsyncTask<Void, Void, List<MaterialsAdapter.Item>>{

        /**
         * Captured when the task is created on the main thread, so doInBackground still has a
         * listener even if onDetach clears mListener while the load runs.
         */
        private final OnFragmentInteractionListener listener = mListener;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(progressBar != null){
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected List<MaterialsAdapter.Item> doInBackground(Void... voids) {
            // Called on a background thread, so the host's getItems runs off the main thread.
            return listener.getItems(type);
        }

        @Override
        protected void onPostExecute(List<MaterialsAdapter.Item> items) {
            super.onPostExecute(items);
            adapter.setItems(items);
            if(progressBar != null){
                progressBar.setVisibility(View.GONE);
            }
        }
    }

}
