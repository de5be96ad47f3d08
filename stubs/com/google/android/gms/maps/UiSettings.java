// Stand-in for Google Maps' UI settings: the map's controls can't be drawn here, so only the flags are kept.
package com.google.android.gms.maps;

public class UiSettings {
    private boolean zoomControls = true, compass = true, mapToolbar = true, allGestures = true,
            myLocationButton = true;

    UiSettings() {}

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
    public void setAllGesturesEnabled(boolean enabled) { allGestures = enabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
}
