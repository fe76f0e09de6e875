// Stand-in for Google Maps (play-services-maps; its renderer needs Play services, which no machine here has): a marker on the map.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }
}
