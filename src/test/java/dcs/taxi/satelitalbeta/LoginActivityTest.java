/*
 * Tests LoginActivity's start-up and sign-in paths: cached profile, remote config, location
 * permission, Google and phone sign-in, routing and the Firebase auth listener. Each test starts
 * the screen, feeds it results, permission answers, tokens or server replies, then checks
 * SessionData, shared preferences, dialogs, toasts, started activities and the request names in
 * server.received. reset signs out and clears the static session flags and the received list so no
 * test inherits a signed-in user or earlier requests. Every controller is kept in started and
 * closed after the test so no screen or listener outlives it.
 */
package dcs.taxi.satelitalbeta;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServer;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends TestSupport {
    /**
     * Controllers opened by start() or built by hand, closed in close() after each test.
     */
    private final List<ActivityController<LoginActivity>> started = new ArrayList<>();
    private Application app;

    @Before
    public void reset() {
        // Signs out, then idles so auth listeners run before the next test starts.
        FirebaseAuth.getInstance().signOut();
        idle();
        SessionData.fcmToken = "";
        SessionData.verified = false;
        SessionData.signedIn = false;
        server.received.clear();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void close() {
        for (ActivityController<LoginActivity> c : started) c.close();
    }

    private ActivityController<LoginActivity> start() {
        // setup runs create, start and resume; the idle() after it lets asynchronous start-up work
        // finish.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        started.add(c);
        idle();
        return c;
    }

    private static void firebaseUser(String id) {
        // Builds a Google sign-in result whose id token is "t-" plus the id, then signs into
        // Firebase with a credential from the same token, leaving a current user.
        GoogleSignIn.getSignedInAccountFromIntent(new Intent().putExtra(GoogleSignIn.EXTRA_ID, id)
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "t-" + id));
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("t-" + id, null));
        idle();
    }

    private static void answerPermissions(Activity a, int result) {
        // Request code 10 is the one the screen is asserted to use; both permissions get the same
        // answer.
        a.onRequestPermissionsResult(10, new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION},
                new int[]{result, result});
    }

    private static int loginButton(Activity a) {
        return a.findViewById(R.id.login_button).getVisibility();
    }

    private static String next(Activity a) {
        // Consumes the Intent it reads, so a second call sees the next started activity.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** First run gets the defaults; a later start restores the saved profile and FCM token. */
    @Test
    public void cachedSessionIsRestored() {
        // On the first run the preferences are empty, so the defaults are used and the version
        // code and name are saved.
        start();
        assertEquals("Ibagué", SessionData.city);
        assertEquals("", SessionData.fcmToken);
        assertEquals("1", prefs().getString("versioncode", ""));
        assertEquals("1.0", prefs().getString("versionname", ""));
        prefs().edit().putString("nombresusuario", "Ana").putString("celularusuario", "+573001112233")
                .putString("uid", "u1").putString("ciudad", "Tunja").putBoolean("verified", true).putInt("lastver", 3).commit();
        // The FCM token is kept in its own "FCM" preferences file under "FCMToken".
        app.getSharedPreferences("FCM", 0).edit().putString("FCMToken", "tok-1").commit();
        start();
        assertEquals("Ana", SessionData.userFirstName);
        assertEquals("+573001112233", SessionData.userPhone);
        assertEquals("u1", SessionData.userUid);
        assertEquals("Tunja", SessionData.city);
        assertEquals(3, SessionData.lastVersion);
        assertTrue(SessionData.verified);
        assertEquals("tok-1", SessionData.fcmToken);
        assertEquals("1.0", SessionData.versionName);
    }

    /** Published values reach SessionData, preferences and the message view; a failed fetch toasts. */
    @Test
    public void remoteConfigIsApplied() {
        // "dominio" points at the test server's port so later requests still reach it.
        FirebaseRemoteConfig.publish(Map.of("dominio", "localhost:" + server.getPort(), "tarifa_on", "true",
                "link_whatsapp_ibague", "wa/1", "link_whatsapp_tunja", "wa/2", "link_whatsapp_rio", "wa/3",
                "welcome_message_caps", "true"));
        TextView message = start().get().findViewById(R.id.messageTextView);
        // Fetches are throttled to at most one per 3600 seconds.
        assertEquals(3600, FirebaseRemoteConfig.getInstance().getConfigSettings().getMinimumFetchIntervalInSeconds());
        assertEquals("Bienvenido a Tu Taxi", message.getText().toString());
        // welcome_message_caps "true" turns on all-caps on the message view.
        assertTrue(message.isAllCaps());
        assertTrue(SessionData.tariffOn);
        assertEquals("wa/1", SessionData.whatsappIbague);
        assertEquals("wa/2", SessionData.whatsappTunja);
        assertEquals("localhost:" + server.getPort(), prefs().getString("dominio", ""));
        assertEquals("wa/3", prefs().getString("whatsapprio", ""));
        // With nothing published the next fetch fails, which shows the "RemoteConfig" toast.
        FirebaseRemoteConfig.publish(null);
        start();
        assertEquals("RemoteConfig", ShadowToast.getTextOfLatestToast());
        // The Rio link keeps its earlier value even though this fetch failed.
        assertEquals("wa/3", SessionData.whatsappRio);
    }

    /** Both permissions asked under 10; refused hides the button with the dialogs, granted shows it. */
    @Test
    public void locationPermissionIsAsked() {
        LoginActivity a = start().get();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        assertArrayEquals(new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION}, request.requestedPermissions);
        // A refusal hides the login button and leaves two dialogs shown.
        answerPermissions(a, PackageManager.PERMISSION_DENIED);
        assertEquals(View.GONE, loginButton(a));
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("PERMISO NECESARIO", shadowOf(dialog).getTitle().toString());
        // Granted in the shadow application first, so the screen's own permission checks agree
        // with the answer below.
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        answerPermissions(a, PackageManager.PERMISSION_GRANTED);
        assertEquals(View.VISIBLE, loginButton(a));
        // Discards any Intent queued so far, so the next read comes from the dialog's button.
        shadowOf(a).getNextStartedActivity();
        // The dialog kept from the refusal still works: its positive button opens the app's
        // details settings and finishes the screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        assertTrue(a.isFinishing());
    }

    /** Picker only with an FCM token; btn_gmail → Google sign-in (9001) → Firebase → "login". */
    @Test
    public void googleSignInSendsLogin() {
        LoginActivity a = start().get();
        // Without an FCM token the button only shows a wait toast.
        a.findViewById(R.id.login_button).performClick();
        assertEquals("Un momento por favor..", ShadowToast.getTextOfLatestToast());
        // Creating the messaging service and calling onNewToken supplies the missing token.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("tok-4");
        a.findViewById(R.id.login_button).performClick();
        a.findViewById(R.id.btn_gmail).performClick();
        ShadowActivity.IntentForResult google = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(9001, google.requestCode);
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, google.intent.getAction());
        // The returned photo URL carries the size segment "s96-c".
        shadowOf(a).receiveResult(google.intent, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_ID, "g4").putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "t-g4")
                .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Ana").putExtra(GoogleSignIn.EXTRA_EMAIL, "ana@mail.co")
                .putExtra(GoogleSignIn.EXTRA_PHOTO_URL, "https://photos/s96-c/me.jpg"));
        idle();
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), SessionData.userUid);
        // The size segment is rewritten from "s96-c" to "s500-c".
        assertEquals("https://photos/s500-c/me.jpg", SessionData.userPhotoUrl);
        assertEquals("gmail", SessionData.provider);
        // Exactly one request, "login", was sent for the whole sign-in.
        assertEquals(List.of("login"), server.received);
        assertEquals("ana@mail.co", prefs().getString("emailusuario", ""));
        // Request code 101 is the phone verification started after login.
        assertEquals(101, shadowOf(a).getNextStartedActivityForResult().requestCode);
    }

    /** Login OK saves the profile with the server's JSON nulls replaced by placeholders and broadcasts "verifyphone" → MainActivity. */
    @Test
    public void loginSavesProfileAndRoutes() {
        // Already verified, so the login reply routes straight to MainActivity.
        prefs().edit().putBoolean("verified", true).commit();
        LoginActivity a = start().get();
        signedIn("u5");
        // Called directly so only the reply handling is tested, without the sign-in UI.
        a.sendLoginToServer();
        idle();
        assertEquals("Sin Nombre", prefs().getString("nombresusuario", ""));
        assertEquals("Sin Correo", prefs().getString("emailusuario", ""));
        // The "x" default proves the key was written, as an empty string.
        assertEquals("", prefs().getString("linkfoto", "x"));
        assertEquals("04", prefs().getString("claveservusuario", ""));
        assertEquals("u5", prefs().getString("uid", ""));
        assertTrue(prefs().getBoolean("verified", false));
        assertEquals("verifyphone", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertEquals(MainActivity.class.getName(), next(a));
    }

    /** Phone verification RESULT_OK sends "updateprofile" and opens MainActivity; ERROR shows the dialog. */
    @Test
    public void phoneVerificationUpdatesProfile() throws Exception {
        firebaseUser("g6");
        LoginActivity a = start().get();
        // The session uses the Firebase user's own uid, so both agree on who is signed in.
        signedIn(FirebaseAuth.getInstance().getCurrentUser().getUid());
        a.startPhoneVerification();
        ShadowActivity.IntentForResult phone = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AuthUI.ACTION_SIGN_IN, phone.intent.getAction());
        Intent data = new Intent().putExtra(IdpResponse.EXTRA_PHONE_NUMBER, "+573001112233");
        // The phone number comes back in the result's IdpResponse extra.
        shadowOf(a).receiveResult(phone.intent, Activity.RESULT_OK, data);
        idle();
        assertEquals(List.of("updateprofile"), server.received);
        assertEquals("+573001112233", prefs().getString("celularusuario", ""));
        assertTrue(prefs().getBoolean("verified", false));
        assertEquals(MainActivity.class.getName(), next(a));
        // A second server started with a different key; pointing the domain at it makes the reply
        // end in the "FIRMA NO VALIDA" dialog.
        ApiServer other = ApiServer.start(0, "otra-clave", 1);
        SessionData.domain = "localhost:" + other.getPort();
        // Delivered directly with request code 101, the phone verification code, to resend
        // "updateprofile".
        a.onActivityResult(101, Activity.RESULT_OK, data);
        idle();
        // Stopped only after idle(), once the reply has been handled.
        other.stop();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Respuesta Servidor", shadowOf(dialog).getTitle().toString());
        assertEquals("FIRMA NO VALIDA", shadowOf(dialog).getMessage().toString());
    }

    /** A signed-in user with fine location goes to MainActivity after the 2 s splash, or to phone verification. */
    @Test
    public void signedInUserIsRouted() throws Exception {
        firebaseUser("g7");
        // Only fine location is granted.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        prefs().edit().putBoolean("verified", true).commit();
        // Only created, not resumed, so the splash can be checked before anything is started.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).create();
        started.add(c);
        LoginActivity a = c.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.splash_image).getVisibility());
        assertEquals(View.GONE, loginButton(a));
        assertNull(shadowOf(a).peekNextStartedActivity());
        // Finds the splash thread as the running thread whose class is nested in LoginActivity;
        // get() throws if there is none.
        Thread splash = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getClass().getEnclosingClass() == LoginActivity.class).findFirst().get();
        // Waits for the two-second splash to finish and start the next screen.
        splash.join();
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masks both flags so each must be set, which clears the back stack.
        assertEquals(newTask, shadowOf(a).peekNextStartedActivity().getFlags() & newTask);
        assertEquals(MainActivity.class.getName(), next(a));
        // Not verified, so a new start goes to phone verification (101) instead.
        prefs().edit().putBoolean("verified", false).commit();
        a = start().get();
        assertEquals(101, shadowOf(a).getNextStartedActivityForResult().requestCode);
    }

    /** The auth listener marks sign-in/out, shows the button on sign-out, and is removed in onStop. */
    @Test
    public void authStateListenerFollowsSession() {
        firebaseUser("g8");
        ActivityController<LoginActivity> c = start();
        LoginActivity a = c.get();
        // The auth listener marked the session as signed in at start.
        assertTrue(SessionData.signedIn);
        // A refusal hides the button first, so the VISIBLE below can only come from the sign-out.
        answerPermissions(a, PackageManager.PERMISSION_DENIED);
        FirebaseAuth.getInstance().signOut();
        idle();
        assertFalse(SessionData.signedIn);
        assertEquals(View.VISIBLE, loginButton(a));
        // Hides the button again before the screen is stopped.
        answerPermissions(a, PackageManager.PERMISSION_DENIED);
        // onStop removes the listener, so the sign-out after it leaves the button hidden.
        c.pause().stop();
        FirebaseAuth.getInstance().signOut();
        idle();
        assertEquals(View.GONE, loginButton(a));
    }
}
