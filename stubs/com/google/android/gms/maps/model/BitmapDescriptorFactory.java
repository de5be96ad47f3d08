// Stand-in for Google Maps' marker images: the map renderer can't run here.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromResource(int resourceId) {
        // No initialization check here, unlike Maps, which throws until maps are initialized.
        return new BitmapDescriptor(resourceId);
    }
}
