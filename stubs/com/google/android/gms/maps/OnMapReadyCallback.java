// Stand-in for Google Maps' ready callback: the map renderer runs in Google Play services, which
// can't be had here.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
