/*
 * Animates a map marker from its current position to a target over one second, using any
 * LatLngInterpolator.
 */
package dcs.taxi.satelitalbeta;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public final class MarkerHelper {
    private MarkerHelper() {
    }

    /** Moves the marker from its position to the target over one second, ending exactly there. */
    public static void animateMarkerTo(final Marker marker, final LatLng target, final LatLngInterpolator interpolator) {
        // Captured once so every frame interpolates from the same start; reading the marker's
        // moving position on each frame would shrink every step.
        final LatLng start = marker.getPosition();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        // Runs on every frame; at fraction 0.5 the marker sits at the interpolator's midpoint
        // between start and target.
        animator.addUpdateListener(animation ->
                marker.setPosition(interpolator.interpolate(animation.getAnimatedFraction(), start, target)));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The last frame's fraction may stop short of 1, so the target is set exactly
                // here. Android also calls onAnimationEnd after a cancel, so a cancelled animation
                // still jumps to the target.
                marker.setPosition(target);
            }
        });
        animator.start();
    }
}
