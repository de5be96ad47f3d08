// Stand-in for Google Maps' marker image: the map renderer can't run here, so only the resource id is kept.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Stand-in only: the drawable this image was made from. */
    public int getResourceId() {
        return resourceId;
    }
}
