/*
 * Strategy for placing a map position between two points; MarkerHelper calls it once per animation
 * frame.
 */
package dcs.taxi.satelitalbeta;

import com.google.android.gms.maps.model.LatLng;

/** A point between a and b at the given fraction (0 gives a, 1 gives b). */
public interface LatLngInterpolator {
    LatLng interpolate(float fraction, LatLng a, LatLng b);

    /** Straight-line interpolation of latitude and longitude. */
    class MarkerAnimation implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            // Each coordinate moves linearly: fraction 0.25 from (4, -74) to (6, -72) gives (4.5,
            // -73.5).
            return new LatLng(a.latitude + (b.latitude - a.latitude) * fraction,
                    a.longitude + (b.longitude - a.longitude) * fraction);
        }
    }
}
