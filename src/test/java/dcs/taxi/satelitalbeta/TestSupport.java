/*
 * Base class for the app's Robolectric tests. It starts one ApiServer per test class on a free
 * loopback port and stops it after that class's last test. Because the server is static and keeps
 * its users, services and favorites in memory, state one test leaves behind is still there for the
 * next test in the same class. Before each test it makes AsyncTask work run inline and publishes
 * the server's host and port. The static helpers then prepare a session, read the stored profile,
 * fetch a screen's map and drain the main looper.
 */
package dcs.taxi.satelitalbeta;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import apiserver.ApiServer;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Shared set-up: the API stand-in runs on this machine and the Remote Config console publishes its
 * address as "dominio"; requests run inline so a test only has to idle the main looper. Both ends
 * use the JDK's TLS (Conscrypt off), as the stand-in's server side does.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class TestSupport {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which getPort reads back. The last argument
        // is the server's minimum version: a version header of "1" or more passes, while a missing
        // or non-numeric one counts as 0 and is refused.
        server = ApiServer.start(0, ApiServer.SECRET, 1);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void publishConfig() {
        // Must run before the screen under test starts a request; from then on each task's
        // background work runs on the thread that executes it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Runs after startServer, so the port is already bound. The value is host and port with no
        // scheme, such as "localhost:54321".
        FirebaseRemoteConfig.publish(Map.of("dominio", "localhost:" + server.getPort()));
    }

    /** A signed-in session as LoginActivity leaves it, pointed at the stand-in. */
    protected static void signedIn(String uid) {
        SessionData.domain = "localhost:" + server.getPort();
        SessionData.userUid = uid;
        SessionData.fcmToken = "token-" + uid;
        // Matches the minimum version of 1 passed to ApiServer.start in startServer.
        SessionData.versionCode = "1";
    }

    /** The profile file that LoginActivity and ServerRequestTask keep. */
    protected static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("dcs.taxi.satelitalbeta.Preference_User", 0);
    }

    /** The ride screen's map, as its SupportMapFragment hands it over. */
    protected static GoogleMap map(ServicioActivity a) {
        // A one-element array because a lambda can only capture effectively final locals. The stub
        // fragment posts the callback to the main looper, so map[0] stays null until idle() runs.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.servicio_map)).getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }

    protected static void idle() {
        // Runs every task already due on the paused main looper, including posted callbacks and
        // AsyncTask results.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
