// Stand-in for Google Maps (play-services-maps; its renderer needs Play services, which no machine here has): the map's gesture switches.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean gesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }
}
