/*
 * Takes ServicioActivity through a whole ride the way a rider would. A real login goes through
 * LoginActivity, a "servicio" order goes through ServerRequestTask from MainActivity, and driver
 * events are pushed into MyFirebaseMessagingService while the screen is open. push keeps the
 * shared test server and the screen in step: it first stores the driver's state on the server for
 * the current serviceId, then delivers the matching message. That way the screen finds the same
 * data whether it uses the push or asks the server. The tests check views, map markers and camera,
 * dialogs, toasts, started intents, and the record the server keeps for the service.
 */
package dcs.taxi.satelitalbeta;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import apiserver.ApiServer;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServicioActivityTest extends TestSupport {
    /**
     * The driver's report estados plus RECOGIDO; each one must make the no-show button visible.
     */
    private static final String[] REPORTS = {"CLIENTE NO SALE", "CLIENTE SE FUE", "DIRECCION NO COINCIDE", "VÍA BLOQUEADA", "RECOGIDO"};
    /**
     * JUnit builds a new instance for every test, but this static counter carries over, so each
     * test signs in with a uid no earlier test in the run has used.
     */
    private static int riders;
    /**
     * Kept so a test can rebuild the screen from the same intent, as when the ride screen is
     * opened again.
     */
    private Intent start;
    private String uid;

    @Before
    public void reset() {
        // The pre-increment makes the first uid "rider-1".
        uid = "rider-" + ++riders;
        // An empty saved key stands for a new user; confirmedShowsDriver expects the boarding code
        // "04" in that case.
        login("");
        SessionData.serviceActive = SessionData.driverAssigned = SessionData.pickedUp = SessionData.serviceAborted = false;
        SessionData.notificationsEnabled = true;
        SessionData.selectedTagList = new ArrayList<>();
        SessionData.selectedTagArray = null;
        // opensSearchingOverMap expects the user's marker and the camera target at exactly this
        // position.
        SessionData.userLatitude = 4.4389;
        SessionData.userLongitude = -75.2322;
    }

    /** Signs in through LoginActivity as a user whose saved service key is {@code key} ("" for a new user). */
    private void login(String key) {
        // commit() writes synchronously, so the key is already saved when LoginActivity is set up
        // and sends the login.
        prefs().edit().putString("claveservusuario", key).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signedIn(uid);
        login.sendLoginToServer();
        idle();
    }

    /**
     * Returns the controller rather than the activity, so backIgnoredAndOffline can pause and
     * resume the screen.
     */
    private ActivityController<ServicioActivity> order() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The latitude and longitude strings match the position set in reset.
        new ServerRequestTask(main).execute("servicio", "Cra 5 # 10-20", "Centro", "Casa", "-75.2322", "4.4389", "1", "0",
                "0", "", "", "", "", "0");
        idle();
        // The intent the task started on success; building ServicioActivity from it hands over
        // whatever extras the order put there.
        start = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ServicioActivity.class, start).setup();
    }

    private ServicioActivity open() {
        return order().get();
    }

    /**
     * The server is updated before the message is delivered, so any query the screen makes while
     * handling the push sees the new estado. Positions are turned into strings with "" + value, so
     * 4.44 travels as "4.44".
     */
    private static void push(String code, String estado, double lat, double lng) {
        server.driver(SessionData.serviceId, estado, "77", "3001234567", "ABC123", "" + lat, "" + lng);
        String[] kv = {"code", code, "id", SessionData.serviceId, "conductorid", "77", "sesioncondid", "9", "score", "4.5",
                "estado", estado, "latitud", "" + lat, "longitud", "" + lng, "placa", "ABC123", "movil", "3001234567",
                "nombrecond", "Pedro Gómez", "marca", "Renault"};
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        // setupService creates a new service for every push, so no service state carries between
        // pushes.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(b));
        idle();
    }

    private static void push(String estado) {
        // 4.44, -75.23 is the position assertDriverShown expects for the driver's marker.
        push("SERVICIO", estado, 4.44, -75.23);
    }

    private static Marker driver(ServicioActivity a) {
        // The user's marker is the only one when the screen opens, so the driver's marker is taken
        // to be the last one in the list.
        List<Marker> markers = map(a).getMarkers();
        return markers.get(markers.size() - 1);
    }

    private static View dialogPlus(ServicioActivity a) {
        // The rating and cancel dialogs are found as the last child added to the content view, not
        // as separate windows.
        ViewGroup content = a.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static Map<String, String> onServer() {
        return server.service(SessionData.serviceId);
    }

    /** The screen opens searching, over the styled map with the user's marker and the camera at zoom 15. */
    @Test
    public void opensSearchingOverMap() throws Exception {
        ServicioActivity a = open();
        assertFalse(a.isFinishing());
        assertEquals(VISIBLE, a.findViewById(R.id.searching_user_layout).getVisibility());
        assertEquals(GONE, a.findViewById(R.id.assigned_user_layout).getVisibility());
        GoogleMap map = map(a);
        try (InputStream in = a.getResources().openRawResource(R.raw.map_style)) {
            assertEquals(new String(in.readAllBytes(), UTF_8), map.getMapStyle().getJson());
        }
        LatLng user = new LatLng(4.4389, -75.2322);
        assertEquals(1, map.getMarkers().size());
        assertEquals(R.drawable.ic_user_marker, map.getMarkers().get(0).getIcon().getResourceId());
        assertEquals(user, map.getMarkers().get(0).getPosition());
        assertEquals(user, map.getCameraPosition().target);
        assertEquals(15f, map.getCameraPosition().zoom, 0f);
    }

    private static void assertDriverShown(ServicioActivity a, String key) {
        assertEquals(GONE, a.findViewById(R.id.searching_user_layout).getVisibility());
        assertEquals(VISIBLE, a.findViewById(R.id.assigned_user_layout).getVisibility());
        View v = a.getWindow().getDecorView();
        // The four texts are joined with "|" so a single assertion shows all of them if it fails.
        assertEquals("Pedro Gómez|ABC-123|Renault|Código de Abordaje = " + key, text(v, R.id.user_name) + "|"
                + text(v, R.id.user_plate) + "|" + text(v, R.id.user_car) + "|" + text(v, R.id.pickup_code_text));
        assertEquals(4.5f, ((RatingBar) a.findViewById(R.id.ratingBar)).getRating(), 0f);
        Marker taxi = driver(a);
        assertEquals(R.drawable.ic_taxi_icon_left, taxi.getIcon().getResourceId());
        assertEquals(new LatLng(4.44, -75.23), taxi.getPosition());
        assertEquals("ABC-123", taxi.getTitle());
    }

    /**
     * CONFIRMADO shows the driver, the car, the boarding code (the key the login saved, "04" for a new
     * user) and the driver's marker, live or when the screen opens again.
     */
    @Test
    public void confirmedShowsDriver() {
        ServicioActivity a = open();
        push("CONFIRMADO");
        assertDriverShown(a, "04");
        // Signs in again with a saved key of "2580" and rebuilds the screen from the same start
        // intent, without a new push; the new screen must show the driver from the stored state,
        // with the new key as the boarding code.
        login("2580");
        assertDriverShown(Robolectric.buildActivity(ServicioActivity.class, start).setup().get(), "2580");
    }

    private static void assertMovesTo(ServicioActivity a, double lat, double lng, int icon, float rotation) {
        // UBICACION is sent with estado CONFIRMADO, and the main looper is run for one second so
        // the marker's movement has finished before its position is read.
        push("UBICACION", "CONFIRMADO", lat, lng);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Marker taxi = driver(a);
        // Still two markers: the driver's marker is moved, not added again.
        assertEquals(2, map(a).getMarkers().size());
        assertEquals(new LatLng(lat, lng), taxi.getPosition());
        assertEquals(icon, taxi.getIcon().getResourceId());
        assertEquals(rotation, taxi.getRotation(), 0.01f);
    }

    /** Each "ubicacion" animates the driver's marker there, with the icon and rotation of its heading's band. */
    @Test
    public void locationMovesDriver() {
        ServicioActivity a = open();
        push("CONFIRMADO");
        // From 4.44, -75.23 this is straight north, so the top icon is shown with no rotation.
        assertMovesTo(a, 4.45, -75.23, R.drawable.ic_taxi_icon_top, 0f);
        // From 4.45, -75.23 this move is 0.01 north and 0.03 east, a heading of about 71.5
        // degrees; the test expects the right icon, and -18.49 is that heading less 90.
        assertMovesTo(a, 4.46, -75.20, R.drawable.ic_taxi_icon_right, -18.49f);
    }

    /** RECOGIDO swaps cancel for the pickup and no-show buttons; the driver's reports show the no-show button. */
    @Test
    public void pickupAndReportsShowButtons() {
        open();
        push("CONFIRMADO");
        for (String estado : REPORTS) {
            // A fresh screen for each estado, built from the same intent, must start with the
            // no-show button hidden until that estado is pushed.
            ServicioActivity a = Robolectric.buildActivity(ServicioActivity.class, start).setup().get();
            assertEquals(GONE, a.findViewById(R.id.client_no_show_button).getVisibility());
            push(estado);
            boolean picked = estado.equals("RECOGIDO");
            assertEquals(estado, VISIBLE, a.findViewById(R.id.client_no_show_button).getVisibility());
            // Only RECOGIDO hides cancel and shows the pickup button; the report estados keep
            // cancel visible.
            assertEquals(estado, picked ? GONE : VISIBLE, a.findViewById(R.id.button_cancel).getVisibility());
            assertEquals(estado, picked ? VISIBLE : GONE, a.findViewById(R.id.pickup_button).getVisibility());
        }
    }

    /** The tag dialog asks per state; past the maximum a toast; confirming cancels with the first tag and closes. */
    @Test
    public void cancelWithTags() throws Exception {
        ServicioActivity a = open();
        // Before a driver is assigned the dialog shows the searching text and the destination tag
        // group.
        a.findViewById(R.id.button_cancel).performClick();
        View d = dialogPlus(a);
        assertEquals("Ya casi encontramos tu taxi\n ¿Deseas cancelar?", text(d, R.id.TextCancel));
        assertEquals(VISIBLE, d.findViewById(R.id.tag_group_destination).getVisibility());
        assertEquals("Pedí otro taxi", ((TextView) ((ViewGroup) d.findViewById(R.id.tag_group_destination)).getChildAt(1)).getText().toString());
        // The dialog's own cancel_button closes it and leaves the ride running, so the later
        // pushes still reach this screen.
        d.findViewById(R.id.cancel_button).performClick();
        idle();
        push("CONFIRMADO");
        a.findViewById(R.id.button_cancel).performClick();
        d = dialogPlus(a);
        assertEquals("Pedro Gómez va en camino\n ¿Seguro quieres cancelar?", text(d, R.id.TextCancel));
        ViewGroup tags = d.findViewById(R.id.tag_group_pickup);
        assertEquals(VISIBLE, tags.getVisibility());
        // After the first tag is chosen a second one goes past the maximum and only raises the
        // toast, so the tag at child 1 is the one sent.
        tags.getChildAt(1).performClick();
        tags.getChildAt(0).performClick();
        assertEquals("No se puede seleccionar más TAG", ShadowToast.getTextOfLatestToast());
        // This is the button_cancel inside the dialog, found through d, and it confirms the
        // cancellation.
        d.findViewById(R.id.button_cancel).performClick();
        idle();
        assertEquals("El taxista no llegó", onServer().get("motivo_cancelado"));
        // A finished cancellation clears the reason and the selected tags.
        assertEquals("", SessionData.cancelReason);
        assertTrue(SessionData.selectedTagList.isEmpty());
        assertEquals("Servicio cancelado", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /** The reasons list, one per state, cancels with the chosen reason. */
    @Test
    public void cancelFromReasonsList() throws Exception {
        ServicioActivity a = open();
        // Before a driver is assigned, the reasons list opens from the second child of the
        // searching layout.
        View reasons = ((ViewGroup) a.findViewById(R.id.searching_user_layout)).getChildAt(1);
        reasons.performClick();
        assertEquals("¿Seguro quieres cancelar?", shadowOf(alert()).getTitle().toString());
        assertEquals("Estaba probando la aplicación", shadowOf(alert()).getItems()[3].toString());
        // The negative button closes the list without cancelling.
        alert().getButton(BUTTON_NEGATIVE).performClick();
        push("CONFIRMADO");
        // Once a driver is assigned, the reasons list opens from the third child of the row that
        // holds the no-show button.
        reasons = ((ViewGroup) a.findViewById(R.id.client_no_show_button).getParent()).getChildAt(2);
        assertTrue(reasons.isShown());
        reasons.performClick();
        assertEquals("Tu Taxi va en camino\n ¿Deseas cancelar?", shadowOf(alert()).getTitle().toString());
        // Item 3 differs between the two lists, so the reason the server records shows which list
        // was used.
        shadowOf(alert()).clickOnItem(3);
        alert().getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("El taxi se movía en otra dirección", onServer().get("motivo_cancelado"));
        assertTrue(a.isFinishing());
    }

    /** ABORTADO asks what to do: search again re-assigns the service; cancel gives the driver's reason. */
    @Test
    public void driverAborted() throws Exception {
        ServicioActivity a = open();
        push("CONFIRMADO");
        push("ABORTADO");
        assertEquals("Problema reportado", shadowOf(alert()).getTitle().toString());
        // The positive button searches again: the last request is "reasignarservicio", the
        // searching layout comes back and the server has the service as PENDIENTE again.
        alert().getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("reasignarservicio", server.received.get(server.received.size() - 1));
        assertEquals(VISIBLE, a.findViewById(R.id.searching_user_layout).getVisibility());
        assertEquals("PENDIENTE", onServer().get("estado"));
        push("CONFIRMADO");
        push("ABORTADO");
        // On the second abort, the negative button cancels with the fixed driver reason and closes
        // the screen.
        alert().getButton(BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Taxista canceló el servicio", onServer().get("motivo_cancelado"));
        assertTrue(a.isFinishing());
    }

    /** The faces switch the tag groups; saving sends "finalizar" with group, comment and tags; OK ends the ride. */
    @Test
    public void rateRide() throws Exception {
        ServicioActivity a = open();
        push("CONFIRMADO");
        push("RECOGIDO");
        a.findViewById(R.id.pickup_button).performClick();
        View d = dialogPlus(a);
        // Before a face is chosen only the comment tag group is shown.
        assertEquals(VISIBLE, d.findViewById(R.id.tag_group_comment).getVisibility());
        // option_one shows the praise group and option_two swaps it for the complaint group.
        d.findViewById(R.id.option_one).performClick();
        assertEquals(GONE, d.findViewById(R.id.tag_group_comment).getVisibility());
        assertEquals(VISIBLE, d.findViewById(R.id.tag_group_praise).getVisibility());
        d.findViewById(R.id.option_two).performClick();
        assertEquals(GONE, d.findViewById(R.id.tag_group_praise).getVisibility());
        ViewGroup complaint = d.findViewById(R.id.tag_group_complaint);
        assertEquals(VISIBLE, complaint.getVisibility());
        complaint.getChildAt(1).performClick();
        ((TextView) d.findViewById(R.id.comment)).setText("Muy lento");
        d.findViewById(R.id.save_button).performClick();
        idle();
        Map<String, String> ride = onServer();
        // The server keeps the score, the comment, the chosen tags as a list and "calificado",
        // which holds the driver id the push carried.
        assertEquals("3|Muy lento|[Ruta larga]|77", ride.get("score") + "|" + ride.get("comentario") + "|" + ride.get("tags")
                + "|" + ride.get("calificado"));
        // Both ride flags are cleared, so nothing marks a ride as running after the rating.
        assertFalse(SessionData.driverAssigned || SessionData.serviceActive);
        assertEquals("Gracias por calificar el servicio", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    private static Intent tap(ServicioActivity a, View button) {
        button.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        // A chooser is unwrapped to the intent inside it, so the caller always inspects the intent
        // that targets the app.
        return Intent.ACTION_CHOOSER.equals(i.getAction()) ? i.getParcelableExtra(Intent.EXTRA_INTENT) : i;
    }

    private static void install(ServicioActivity a, String name) {
        PackageInfo p = new PackageInfo();
        p.packageName = name;
        // Registers the package with the shadow PackageManager so the activity's lookup finds it
        // as installed.
        shadowOf(a.getPackageManager()).installPackage(p);
    }

    /** Share by WhatsApp, else WhatsApp Business, else the chooser; support by the city's WhatsApp link, else e-mail. */
    @Test
    public void shareAndSupport() {
        SessionData.city = "Tunja";
        // The support link is chosen by SessionData.city, so both fields are set before the screen
        // opens.
        SessionData.whatsappTunja = "https://wa.me/573001112233";
        ServicioActivity a = open();
        push("CONFIRMADO");
        ViewGroup row = (ViewGroup) a.findViewById(R.id.client_no_show_button).getParent();
        Intent share = tap(a, row.getChildAt(0));
        // With no WhatsApp app installed, sharing goes through the chooser with no package set,
        // and the text includes the formatted plate.
        assertTrue(share.getPackage() == null && share.getStringExtra(Intent.EXTRA_TEXT).contains("Placa: ABC-123"));
        Intent support = tap(a, row.getChildAt(1));
        // With no WhatsApp app installed, support falls back to a mailto e-mail intent.
        assertEquals(Intent.ACTION_SENDTO + " mailto: info@company.example", support.getAction() + " " + support.getDataString());
        // With only WhatsApp Business installed, both share and the city's support link open in
        // it.
        install(a, "com.whatsapp.w4b");
        assertEquals("com.whatsapp.w4b", tap(a, row.getChildAt(0)).getPackage());
        support = tap(a, row.getChildAt(1));
        assertEquals("com.whatsapp.w4b https://wa.me/573001112233", support.getPackage() + " " + support.getDataString());
        // Once the standard app is also installed, it is preferred for both buttons.
        install(a, "com.whatsapp");
        assertEquals("com.whatsapp", tap(a, row.getChildAt(0)).getPackage());
        assertEquals("com.whatsapp", tap(a, row.getChildAt(1)).getPackage());
    }

    /**
     * Back is ignored; offline cancelling shows "Sin Conexión de Datos" and the ride goes on; once
     * cancelled, the screen opened again thanks and closes.
     */
    @Test
    public void backIgnoredAndOffline() {
        ActivityController<ServicioActivity> c = order();
        ServicioActivity a = c.get();
        // Back must not close the ride screen.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        ConnectivityManager cm = a.getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be restored after the offline part.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // The request count is taken before the offline click, to prove that no request goes out
        // while offline.
        int sent = server.received.size();
        a.findViewById(R.id.client_no_show_button).performClick();
        assertEquals("Sin Conexión de Datos", shadowOf(alert()).getTitle().toString());
        assertEquals(sent, server.received.size());
        // Pausing and resuming while offline must not close the screen either.
        c.pause().resume();
        assertFalse(a.isFinishing());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Back online, the same button cancels the ride, and the server records it as CANCELADO.
        a.findViewById(R.id.client_no_show_button).performClick();
        idle();
        assertEquals("CANCELADO", onServer().get("estado"));
        // Opening the screen again for the cancelled ride shows the thank-you toast and finishes
        // at once.
        ServicioActivity again = Robolectric.buildActivity(ServicioActivity.class, start).setup().get();
        assertEquals("Gracias por elegirnos. MOVIRUTA", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }
}
