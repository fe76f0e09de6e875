/*
 * Shows and edits one DRS location record owned by the host activity, reached through
 * OnLocationFragmentInteractionListener. onCreateView fills the form from that record and from the
 * surface dressing lookup table, and save() copies the form back into the same record object. The
 * listener is set in onAttach and cleared in onDetach, and every other method reads it, so none of
 * them may run while the fragment is detached. validate() and save() read the view fields, so they
 * only work after onCreateView. Once the embedded map is ready, a device location fix fills any
 * empty coordinates, centres a marker, and turns map taps into an external maps view.
 */
package com.syvara.WS.Fragments.Location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.syvara.WS.R;
import com.syvara.WS.Utils.LocationUtils;
import com.syvara.WS.Views.SpinnerHW;
import com.syvara.WS.Views.TextEditHW;

public class LocationDetailFragment extends Fragment implements OnMapReadyCallback
{
    /**
     * Host activity cast in onAttach; supplies the location record, the database and the save
     * action, and is null after onDetach.
     */
    private OnLocationFragmentInteractionListener mListener;

    private TextEditHW roadName, roadNumber, junction, town, additionalInformation, latitude, longitude;
    private SpinnerHW surfaceDressing;
    private CheckBox newSurface, complete;
    /**
     * Assigned only in onMapReady; the location callback relies on it being set before any fix
     * arrives.
     */
    private GoogleMap gmap;

    public static LocationDetailFragment newInstance()
    {
        LocationDetailFragment fragment = new LocationDetailFragment();
        return fragment;
    }

    public LocationDetailFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_location_detail, container, false);

        roadName = view.findViewById(R.id.idRoadName);
        junction = view.findViewById(R.id.idJunction);
        roadNumber = view.findViewById(R.id.idRoadNumber);
        town = view.findViewById(R.id.idTown);
        additionalInformation = view.findViewById(R.id.idAdditionalInformation);
        latitude = view.findViewById(R.id.idLatitude);
        longitude = view.findViewById(R.id.idLongitude);
        surfaceDressing = view.findViewById(R.id.idSurfaceDressing);
        newSurface = view.findViewById(R.id.idNewSurface);
        complete = view.findViewById(R.id.idComplete);

        // Spinner entries are dressing type names, so this must run before the setSelected call
        // below, which selects by name.
        surfaceDressing.setArray(mListener.getDb().surfaceDessingTypeDao().getAllToString());

        SupportMapFragment mapFragment = (SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.map);
        // With no map fragment under R.id.map, onMapReady never runs and the coordinates are not
        // auto-filled.
        if(mapFragment != null)
            mapFragment.getMapAsync(this);

        view.findViewById(R.id.idSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                mListener.save();
            }
        });
        // Historic records can still be viewed, but this button cannot trigger the host's save.
        view.findViewById(R.id.idSave).setEnabled(!mListener.isDRSHistoric());

        roadName.setText(mListener.getDrsLocation().getLocation());
        roadNumber.setText(mListener.getDrsLocation().getRoadNumber());
        junction.setText(mListener.getDrsLocation().getJunction());
        town.setText(mListener.getDrsLocation().getTown());
        additionalInformation.setText(mListener.getDrsLocation().getAdditionalInformation());

        // Coordinates are shown only as a pair; otherwise both fields stay empty, which later lets
        // onLocationChanged fill them from the device.
        if(mListener.getDrsLocation().getLatitudeCoordinate() != null && mListener.getDrsLocation().getLongitudeCoordinate() != null)
        {
            latitude.setText(mListener.getDrsLocation().getLatitudeCoordinate());
            longitude.setText(mListener.getDrsLocation().getLongitudeCoordinate());
        }

        if(mListener.getDrsLocation().getSurfaceDressingTypeFK() != null)
        {
            // The stored key is resolved to its dressing type name because the spinner matches on
            // text, not on key.
            surfaceDressing.setSelected(mListener.getDb().surfaceDessingTypeDao().get(mListener.getDrsLocation().getSurfaceDressingTypeFK().intValue()).getDressingType());
        }

        newSurface.setChecked(mListener.getDrsLocation().getIsNewSurface());
        complete.setChecked(mListener.getDrsLocation().getIsComplete());

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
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

    public boolean validate()
    {
        if(roadName.getText().isEmpty())
        {
            roadName.setError(getString(R.string.required_field));
            return false;
        }
        return true;
    }

    /**
     * Only writes the form into the record object; persisting it is left to the caller. If either
     * coordinate field is empty, the stored pair is left as it was.
     */
    public void save()
    {
        mListener.getDrsLocation().setRoadNumber(roadNumber.getText());
        mListener.getDrsLocation().setLocation(roadName.getText());
        mListener.getDrsLocation().setJunction(junction.getText());
        mListener.getDrsLocation().setTown(town.getText());
        mListener.getDrsLocation().setAdditionalInformation(additionalInformation.getText());

        if(!longitude.getText().isEmpty() && !latitude.getText().isEmpty())
        {
            mListener.getDrsLocation().setLatitudeCoordinate(latitude.getText());
            mListener.getDrsLocation().setLongitudeCoordinate(longitude.getText());
        }


        String selected = surfaceDressing.getSelectedItem();

        // A selected name is looked up to get its primary key (for example, a name whose row has
        // key 3 stores 3). No selection stores null.
        mListener.getDrsLocation().setSurfaceDressingTypeFK(selected == null ? null : Integer.valueOf(mListener.getDb().surfaceDessingTypeDao().get(selected).getSurfaceDressingTypePK()));

        mListener.getDrsLocation().setIsComplete(complete.isChecked());
        mListener.getDrsLocation().setIsNewSurface(newSurface.isChecked());
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        gmap = googleMap;

        // The map acts as a fixed preview, with all gestures off, so a tap reaches only the click
        // listener set below.
        gmap.getUiSettings().setAllGesturesEnabled(false);

        LocationUtils.GetLocation(getActivity(), new LocationListener() {
            @Override
            public void onLocationChanged(Location location)
            {

                // The device position fills the fields only when one is blank, so saved or typed
                // coordinates win. The marker is then placed from the field text, not from the raw
                // fix.
                if(longitude.getText().isEmpty() || latitude.getText().isEmpty())
                {
                    longitude.setText(String.valueOf(location.getLongitude()));
                    latitude.setText(String.valueOf(location.getLatitude()));
                }

                //Place current location marker
                LatLng latLng;
                try
                {
                    // Text "51.5" and "-0.12" gives LatLng(51.5, -0.12). Text that is not a number
                    // throws, and the callback returns without moving the map.
                    latLng = new LatLng(Double.valueOf(latitude.getText()), Double.valueOf(longitude.getText()));
                }
                catch(NumberFormatException e)
                {
                    return;
                }
                gmap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                // The camera is centred first and then zoomed to level 16, as two separate camera
                // updates.
                gmap.moveCamera(CameraUpdateFactory.zoomTo(16));
                // Each fix adds another marker, and earlier ones are not removed.
                gmap.addMarker(new MarkerOptions().position(latLng));

                // The listener is replaced on every fix. A tap sends the tapped point, not the
                // marker, as the query of an ACTION_VIEW intent.
                gmap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        String uri = "http://maps.google.com/maps?q=" + latLng.latitude + "," + latLng.longitude + "&iwloc=A&hl=es";
                        Intent callGoogleMapsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        startActivity(callGoogleMapsIntent);
                    }
                });



            }

            // Provider and status changes are ignored; only position updates are used.
            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(String s) {

            }

            @Override
            public void onProviderDisabled(String s) {

            }

        });
    }

}
