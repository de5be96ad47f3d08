// Stand-in for Google Maps' map: a renderer that can't run here. It keeps the markers, the camera,
// the UI settings and the style so that they can be read back.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

public class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    /**
     * The camera starts with a null target here, whereas a real map starts at a LatLng of 0,0.
     */
    private CameraPosition camera = new CameraPosition(null, 0);
    private MapStyleOptions style;

    GoogleMap() {}

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options, markers);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        // The zoom is kept exactly as given, whereas a real map clamps it to its minimum and
        // maximum zoom.
        camera = update.position;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** False, and the style kept, when the JSON does not parse; null clears the style. */
    public boolean setMapStyle(MapStyleOptions options) {
        if (options != null) {
            try {
                new JSONArray(options.getJson());
            } catch (JSONException e) {
                return false;
            }
        }
        style = options;
        return true;
    }

    /** Stand-in only: the style in use, for a test to read. */
    public MapStyleOptions getMapStyle() {
        return style;
    }

    /** Stand-in only: the markers on the map (removed ones leave it), for a test to read. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }
}
