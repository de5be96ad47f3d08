// Stand-in for Firebase Remote Config: its backend can't be had here and the real client can't be
// pointed elsewhere. Defaults come from the xml resource; publish() plays the console's part.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static volatile Map<String, String> published;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {}

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** The console's side: the values the next fetchAndActivate gets; null = backend unreachable. */
    public static void publish(Map<String, String> values) {
        published = values == null ? null : new HashMap<>(values);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Stand-in only: the settings last given, for a test to read. */
    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** Reads <defaultsMap><entry><key/><value/></entry>...</defaultsMap> from the app's resources. */
    public Task<Void> setDefaultsAsync(int xmlResId) {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            Map<String, String> read = new HashMap<>();
            String tag = null, key = null, value = "";
            try (XmlResourceParser p = app.getResources().getXml(xmlResId)) {
                for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                    if (e == XmlPullParser.START_TAG) tag = p.getName();
                    else if (e == XmlPullParser.END_TAG) tag = null;
                    else if (e == XmlPullParser.TEXT && "key".equals(tag)) key = p.getText().trim();
                    else if (e == XmlPullParser.TEXT && "value".equals(tag)) value = p.getText();
                    if (e == XmlPullParser.END_TAG && "entry".equals(p.getName())) {
                        if (key != null) read.put(key, value);
                        key = null;
                        value = "";
                    }
                }
            }
            synchronized (this) {
                defaults.clear();
                defaults.putAll(read);
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** True when newly published values were activated; fails when nothing was published. */
    public synchronized Task<Boolean> fetchAndActivate() {
        // The minimum fetch interval from the settings is never consulted here, unlike Firebase,
        // which serves cached values within that interval.
        Map<String, String> values = published;
        if (values == null) {
            return Tasks.forException(new IllegalStateException("Remote Config backend unreachable"));
        }
        boolean changed = !values.equals(active);
        active = values;
        return Tasks.forResult(changed);
    }

    /** The activated value, else the default, else "". */
    public synchronized String getString(String key) {
        String v = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return v == null ? "" : v;
    }

    public boolean getBoolean(String key) {
        String v = getString(key).trim();
        // Only "true" (any case) and "1" count as true here, while Firebase also takes t, yes, y
        // and on.
        return v.equalsIgnoreCase("true") || v.equals("1");
    }
}
