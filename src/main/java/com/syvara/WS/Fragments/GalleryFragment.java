/*
 * Shows a grid of pictures supplied by the hosting activity, opens a tapped picture in
 * ImageViewDialogActivity, and lets the user add pictures through the camera-or-gallery picker
 * inherited from SelectPhotoFragment. The host must implement OnGalleryInteractionListener, which
 * is captured in onAttach and used to list, add and delete pictures and to decide whether adding
 * is allowed. When the listener reports that a picture was added or deleted, refresh reloads the
 * whole list from the listener into the adapter; onResume also calls refresh.
 */
package com.syvara.WS.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.syvara.WS.Activities.Utils.ImageViewDialogActivity;
import com.syvara.WS.Adapters.GridView.GalleryGridViewAdapter;
import com.syvara.WS.Pojos.DataModel;
import com.syvara.WS.R;

import java.util.List;

public class GalleryFragment extends SelectPhotoFragment {
    static final int _imageCapture = 1010;
    static final int _imageView = 1011;
    private OnGalleryInteractionListener mListener;

    /**
     * Passed to the adapter when the view is built. It stays false when the fragment is made with
     * the no-argument newInstance, because onCreate only reads it when arguments exist.
     */
    private boolean hasFrame;
    private Uri cameraPicture;

    private GalleryGridViewAdapter adapter;

    public GalleryFragment() {
        // Required empty public constructor
    }

    public static GalleryFragment newInstance() {
        return new GalleryFragment();
    }

    public static GalleryFragment newInstance(boolean hasFrame) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putBoolean("hasFrame", hasFrame);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The default of true applies only when a bundle exists but lacks the key.
            hasFrame = getArguments().getBoolean("hasFrame", true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gallery, container, false);
        GridView gridView = rootView.findViewById(R.id.idGridView);

        // The adapter is kept in a field so the click handler, refresh and loadPicture can all
        // reach the same instance.
        gridView.setAdapter(adapter = new GalleryGridViewAdapter(getContext(), hasFrame));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Request code _imageView ties the viewer's answer to the branch in
                // onActivityResult.
                startActivityForResult(ImageViewDialogActivity.GetIntent(getContext(), (DataModel) adapter.getItem(position)), _imageView);
            }
        });
        rootView.findViewById(R.id.idAdd).setOnClickListener(v -> {
            showImagePickerDialog();
        });

        // mListener is already set here because onAttach runs before onCreateView, so the add
        // button shows only when the host reports itself active.
        rootView.findViewById(R.id.idAdd).setVisibility(!mListener.isActive() ? View.GONE : View.VISIBLE);
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Only the viewer's result is handled. An OK result carries the picture's path in the
            // "path" extra, that path is passed to the listener's delete, and the grid reloads
            // only when delete returns true.
            case _imageView:
                if (resultCode == Activity.RESULT_OK) {
                    String path = data.getStringExtra("path");
                    if (mListener.delete(path)) {
                        refresh();
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        // Replaces the adapter's contents with the listener's current full list rather than
        // patching single items.
        adapter.setPictures(mListener.getPictures());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity itself must be the listener, otherwise attaching fails immediately
        // with a RuntimeException.
        if (context instanceof OnGalleryInteractionListener) {
            mListener = (OnGalleryInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Called by SelectPhotoFragment with the path of a local copy of the chosen image. The
     * listener decides whether to keep it, and only a true result triggers a reload.
     */
    @Override
    public void loadPicture(String path) {
        if (mListener.newPicture(path)) {
            refresh();
        }
    }

    public interface OnGalleryInteractionListener {
        List<DataModel> getPictures();

        boolean newPicture(String fileName);

        boolean delete(String fullPath);

        boolean isActive();
    }
}
