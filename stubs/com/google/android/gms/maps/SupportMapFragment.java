// Stand-in for Google Maps' fragment: the real one draws through Google Play services, which
// can't be had here (getMapAsync would never call back). Its view is an empty frame.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pending = new ArrayList<>();

    public SupportMapFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        for (OnMapReadyCallback c : pending) ready(c);
        pending.clear();
    }

    /** Calls back on the main thread once the view exists, after the caller's turn, as the real map loads. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // There is no main-thread check here, whereas Google Maps throws IllegalStateException
        // when getMapAsync is called off the main thread.
        if (getView() != null) ready(callback);
        else pending.add(callback);
    }

    private void ready(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
