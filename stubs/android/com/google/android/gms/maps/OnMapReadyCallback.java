// Stand-in for Google Maps (play-services-maps; its renderer needs Play services, which no machine here has): told when a map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
