/*
 * Feeds a grid of picture thumbnails from DataModel records that each point at a local file path.
 * setPictures replaces the held list and asks the grid to redraw. getView then turns each record's
 * path into a content URI through the FileProvider authority and has Picasso load a 160x160
 * center-cropped thumbnail into the row's image. Whether rows keep their framed background is
 * fixed per adapter instance.
 */
package com.syvara.WS.Adapters.GridView;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.syvara.WS.Pojos.DataModel;
import com.syvara.WS.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryGridViewAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<DataModel> pictures;
    /**
     * When false, getView clears each row's background. The one-argument constructor sets it true,
     * so rows keep the layout's frame.
     */
    private boolean hasFrame;

    public GalleryGridViewAdapter(Context c){
        mInflater = LayoutInflater.from(c);
        pictures = new ArrayList<>();
        hasFrame = true;
    }

    public GalleryGridViewAdapter(Context c, boolean hasFrame){
        mInflater = LayoutInflater.from(c);
        pictures = new ArrayList<>();
        this.hasFrame = hasFrame;
    }

    public int getCount() {
        return pictures.size();
    }

    public Object getItem(int position) {
        return pictures.get(position);
    }

    public long getItemId(int position) {
        return pictures.get(position).getDataPK();
    }

    /**
     * Copies the given items into the adapter's own list instead of keeping the caller's list.
     * Later changes to the caller's list therefore only show after this is called again.
     */
    public void setPictures(List<DataModel> pictures) {
        this.pictures.clear();
        this.pictures.addAll(pictures);
        notifyDataSetChanged();
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_picture, parent, false);
        }

        // getFilePath must return a path here, since new File(null) throws. The authority must
        // match a provider declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(convertView.getContext(), "com.syvara.WS.Core.GenericFileProvider", new File(pictures.get(position).getFilePath()));
        // Reading and writing the memory cache are both skipped, so each bind decodes the file
        // again and a file rewritten at the same path shows its current content. onlyScaleDown
        // leaves images smaller than 160px at their own size.
        Picasso.get().load(uri).resize(160, 160).onlyScaleDown().centerCrop().memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into((ImageView) convertView.findViewById(R.id.imageView));

        if(!hasFrame) convertView.setBackground(null);

        return convertView;
    }
}
