// Stand-in for Google Maps' marker: the map renderer can't run here, so the marker only keeps its state.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> map;
    private final String title;
    private final BitmapDescriptor icon;
    private volatile LatLng position;
    private volatile float rotation;
    private volatile boolean visible = true;

    /** Stand-in only: GoogleMap makes a marker with its marker list, which the marker joins. */
    public Marker(MarkerOptions options, List<Marker> map) {
        this.map = map;
        title = options.title;
        icon = options.icon;
        position = options.position;
        rotation = options.rotation;
        map.add(this);
    }

    /** Takes the marker off its map; it is no longer visible. */
    public void remove() {
        map.remove(this);
        visible = false;
    }

    public LatLng getPosition() { return position; }
    /**
     * A null position is accepted here, unlike Maps, which throws IllegalArgumentException.
     */
    public void setPosition(LatLng position) { this.position = position; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public String getTitle() { return title; }
    public boolean isVisible() { return visible; }

    /** Stand-in only: the marker's image. */
    public BitmapDescriptor getIcon() { return icon; }
}
