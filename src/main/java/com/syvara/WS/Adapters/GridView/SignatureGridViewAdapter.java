/*
 * Shows signature entries in a grid. Each row holds a thumbnail of the stored image plus the
 * record's name and title. setPictures swaps in a copy of the given list and triggers a redraw,
 * and getView fills recycled or newly inflated rows. Entries without a file path are accepted and
 * shown with an empty image.
 */
package com.syvara.WS.Adapters.GridView;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.syvara.WS.Pojos.DataModel;
import com.syvara.WS.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SignatureGridViewAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<DataModel> pictures;

    public SignatureGridViewAdapter(Context c){
        mInflater = LayoutInflater.from(c);
        pictures = new ArrayList<>();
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

    public void setPictures(List<DataModel> pictures) {
        this.pictures.clear();
        this.pictures.addAll(pictures);
        notifyDataSetChanged();
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_signature, parent, false);
        }

        // A null path means there is no image to show. Loading is skipped because new File(null)
        // would throw.
        if(pictures.get(position).getFilePath() != null) {
            Uri uri = FileProvider.getUriForFile(convertView.getContext(), "com.syvara.WS.Core.GenericFileProvider", new File(pictures.get(position).getFilePath()));
            Picasso.get().load(uri).resize(160, 160).onlyScaleDown().centerCrop().into((ImageView) convertView.findViewById(R.id.imageView));
        } else {
            ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
            // A recycled row may still have a Picasso load pending from its previous item.
            // Cancelling it and clearing the drawable stops that older image from landing on this
            // row.
            Picasso.get().cancelRequest(imageView);
            imageView.setImageDrawable(null);
        }
        ((TextView)convertView.findViewById(R.id.idName)).setText(pictures.get(position).getName());
        ((TextView)convertView.findViewById(R.id.idTitle)).setText(pictures.get(position).getTitle());

        return convertView;
    }
}
