/*
 * Tests the history and favourites screens under Robolectric by driving them from MainActivity's
 * home buttons against the shared request server. Each test first places rides through the order
 * helper, which sends a "servicio" request with ServerRequestTask on the main activity. It then
 * opens HistorialActivity or FavoriteActivity from the Intent the button click starts, and checks
 * list rows, option forms, dialogs and the names of the requests in server.received. setUp signs
 * in a fresh user and resets the static SessionData fields, because those fields outlive each test
 * and would carry entries and flags into the next one. The helpers call idle() after each click or
 * request so replies are handled before anything is read.
 */
package dcs.taxi.satelitalbeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.styles.HistorialEntry;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import styles.FavoriteAdapter;
import styles.HistorialAdapter;

@RunWith(RobolectricTestRunner.class)
public class HistoryFavoritesTest extends TestSupport {
    /**
     * Static so it keeps counting across the new instance JUnit creates for every test method,
     * giving each test its own user id.
     */
    private static int users;
    private MainActivity main;

    @Before
    public void setUp() {
        // Pre-increment makes the first test sign in as "hist-1", the second as "hist-2", and so
        // on.
        signedIn("hist-" + ++users);
        SessionData.historial.clear();
        SessionData.favorites.clear();
        SessionData.showRating = false;
        // Chained assignment: both coordinates are set to 0.
        SessionData.userLatitude = SessionData.userLongitude = 0;
        SessionData.driverAssigned = false;
        SessionData.serviceAborted = false;
        // Built after the SessionData reset so the activity's setup sees the cleared state.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The home buttons send "historial" and "favoritos"; their OK opens the two screens. */
    @Test
    public void homeButtonsOpenHistoryAndFavourites() {
        // click only returns the Intent MainActivity started; Robolectric does not launch it, so
        // the component's class name tells which screen would open.
        assertEquals(HistorialActivity.class.getName(), click(R.id.button_historial).getComponent().getClassName());
        assertEquals(FavoriteActivity.class.getName(), click(R.id.button_favoritos).getComponent().getClassName());
        // The two newest request names, oldest first, so the order of the clicks is checked as
        // well.
        assertEquals(List.of("historial", "favoritos"), last(2));
    }

    /** "historial" fills SessionData; the screen has its up button and lists the entries. */
    @Test
    public void historyListsEntries() {
        // order returns the new ride's service id, which server.driver then marks as "RECOGIDO"
        // with driver, phone, plate and position data.
        server.driver(order("Calle 10 # 5-20", "0"), "RECOGIDO", "7", "3001112233", "ABC123", "4.41", "-75.21");
        Intent intent = click(R.id.button_historial);
        HistorialEntry entry = SessionData.historial.get("0");
        // The plate is given to the server as "ABC123" but read back from the history entry as
        // "ABC-123".
        assertEquals("ABC-123", entry.getVehicle());
        assertEquals("Calle 10 # 5-20", entry.getAddress());
        // Built from the captured Intent so the screen gets exactly the extras the home button
        // sent.
        HistorialActivity activity = Robolectric.buildActivity(HistorialActivity.class, intent).setup().get();
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        // Masks the display options so only the home-as-up bit is tested.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        ListView list = list(activity);
        assertTrue(list.getAdapter() instanceof HistorialAdapter);
        assertEquals(1, list.getCount());
        assertEquals(entry.getText(), rowText(list, 0));
    }

    /** Tapping an entry fills the options form with its status worded; close removes it and opens no rating. */
    @Test
    public void entryOptionsWordTheStatus() {
        // Three rides: Calle 1 is picked up, Calle 2 is aborted on the driver's side, and Calle 3
        // is left open and cancelled below.
        server.driver(order("Calle 1", "0"), "RECOGIDO", "7", "3001112233", "ABC123", "4.41", "-75.21");
        server.driver(order("Calle 2", "0"), "ABORTADO", "7", "3001112233", "ABC123", "4.41", "-75.21");
        order("Calle 3", "0");
        // Built from the ride Intent that order("Calle 3") made MainActivity start.
        ServicioActivity ride = Robolectric.buildActivity(ServicioActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Set before cancelService so the cancellation carries this reason, which later shows as
        // "Cancelado Demora".
        SessionData.cancelReason = "Demora";
        ride.cancelService();
        idle();
        HistorialActivity activity = history();
        // Rows are newest first: row 0 is Calle 3, cancelled with a reason; row 1 is Calle 2,
        // aborted, worded "Cancelado por el taxista"; row 2 is Calle 1, whose "RECOGIDO" is shown
        // unchanged.
        String[] words = {"Cancelado Demora", "Cancelado por el taxista", "RECOGIDO"};
        for (int i = 0; i < 3; i++) {
            tap(activity, i);
            assertEquals(words[i], text(activity, R.id.txtStatus));
            // For i = 0, 1, 2 this expects Calle 3, 2 and 1, which proves the newest-first order.
            assertEquals("Calle " + (3 - i), text(activity, R.id.txtAddress));
            assertNotNull(activity.findViewById(R.id.buttonDelete));
            assertNotNull(activity.findViewById(R.id.requestTaxiId));
            activity.findViewById(R.id.buttonCancel).performClick();
            // settle lets the closing form finish before the views are looked up again.
            settle();
            assertNull(activity.findViewById(R.id.txtStatus));
            // btnOK belongs to the rating card, so its absence shows that closing opened no
            // rating.
            assertNull(activity.findViewById(R.id.btnOK));
        }
    }

    /** Delete is confirmed, sends "historialhide", and its OK reloads and reopens the list. */
    @Test
    public void deleteHidesEntryAndReloads() {
        order("Calle 1", "0");
        order("Calle 2", "0");
        HistorialActivity activity = history();
        // Row 0 is the newer ride, Calle 2.
        tap(activity, 0);
        activity.findViewById(R.id.buttonDelete).performClick();
        // Presses the positive button of the confirmation dialog; the deletion is only sent after
        // that.
        confirm();
        assertEquals(List.of("historialhide", "historial"), last(2));
        // The reloaded list comes from the Intent the old screen started once the "historial"
        // reply arrived.
        HistorialActivity reopened = Robolectric.buildActivity(HistorialActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = list(reopened);
        assertEquals(1, list.getCount());
        // Only the older ride is left, so the tapped Calle 2 is the one that was hidden.
        assertTrue(rowText(list, 0).endsWith("Calle 1"));
    }

    /** Order again sends "servicio" for the entry's place and opens the ride; offline a dialog. */
    @Test
    public void orderAgainFromHistory() {
        order("Calle 7", "0");
        HistorialActivity activity = history();
        tap(activity, 0);
        // Opens a confirmation dialog; confirm() accepts it and sends the new "servicio" request.
        activity.findViewById(R.id.requestTaxiId).performClick();
        confirm();
        assertEquals(ServicioActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Reloads the history: key "0" now holds the repeated ride and key "1" the ride it was
        // ordered from.
        click(R.id.button_historial);
        HistorialEntry again = SessionData.historial.get("0"), first = SessionData.historial.get("1");
        // Ids are compared as numbers, so a newer id such as "10" still ranks above "9".
        assertTrue(Integer.parseInt(again.getServiceId()) > Integer.parseInt(first.getServiceId()));
        // The repeated order copies the address, street, number and coordinates of the tapped
        // entry.
        assertEquals(List.of(first.getAddress(), first.getOriginStreet(), first.getOriginNumber(), first.getLongitude(),
                first.getLatitude()), List.of(again.getAddress(), again.getOriginStreet(), again.getOriginNumber(),
                again.getLongitude(), again.getLatitude()));
        // With no active network the app treats the device as offline.
        offline();
        // Counted before the attempt, so an equal count afterwards proves nothing was sent.
        int sent = server.received.size();
        activity.findViewById(R.id.requestTaxiId).performClick();
        confirm();
        assertEquals("Sin Conexión de Datos", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(sent, server.received.size());
    }

    /** "Calificar" closes the options into rating_card, whose OK stores the rating on the tapped ride. */
    @Test
    public void ratingFromHistory() {
        // The first ride's id is kept so its score can be read from the server later.
        String rated = order("Calle 5", "0");
        server.driver(rated, "RECOGIDO", "7", "3001112233", "ABC123", "4.41", "-75.21");
        server.driver(order("Calle 6", "0"), "RECOGIDO", "7", "3001112233", "ABC123", "4.41", "-75.21");
        HistorialActivity activity = history();
        // Rows are newest first, so position 1 is the older ride, Calle 5, the one stored in
        // rated.
        tap(activity, 1);
        activity.findViewById(R.id.buttonRate).performClick();
        // One second of looper time lets the options close and rating_card appear, so comment and
        // rating exist.
        settle();
        ((TextView) activity.findViewById(R.id.comment)).setText("Muy amable");
        ((RatingBar) activity.findViewById(R.id.rating)).setRating(4);
        activity.findViewById(R.id.btnOK).performClick();
        idle();
        // The RatingBar's float 4 reaches the server as "4.0"; both fields are read from the ride
        // that was tapped, not from the newer one.
        assertEquals(List.of("4.0", "Muy amable"), List.of(server.service(rated).get("score"), server.service(rated).get("comentario")));
        assertEquals("Gracias por calificar el servicio", ShadowToast.getTextOfLatestToast());
        // After the thank-you toast another second passes, and the rating card is then gone.
        settle();
        assertNull(activity.findViewById(R.id.btnOK));
    }

    /** "favoritos" fills SessionData and the favourites screen lists them. */
    @Test
    public void favouritesListed() {
        // The "1" passed as favorito saves this ride's place as a favourite.
        order("Parque Central", "1");
        Intent intent = click(R.id.button_favoritos);
        assertEquals("Parque Central", SessionData.favorites.get("0").getAddress());
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class, intent).setup().get();
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        ListView list = list(activity);
        assertTrue(list.getAdapter() instanceof FavoriteAdapter);
        assertEquals(1, list.getCount());
        // A row shows the street given to order ("Parque"), a line break, then the address.
        assertEquals("Parque\nParque Central", rowText(list, 0));
        order("Terminal", "1");
        // Refreshes SessionData.favorites; the open screen only rebuilds its list on the
        // "favorite" broadcast sent next.
        click(R.id.button_favoritos);
        activity.sendBroadcast(new Intent("favorite"));
        idle();
        // The same ListView now has two rows, so the screen reloaded in place instead of being
        // rebuilt.
        assertEquals(2, list.getCount());
        // Row 1 is the later favourite, Terminal; its dialog message ends with that address.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("Terminal"));
    }

    /** A tapped favourite is ordered after "PEDIR TAXI"; offline a toast and a dialog. */
    @Test
    public void orderFavourite() {
        order("Parque Central", "1");
        FavoriteActivity activity = favourites();
        ListView list = list(activity);
        // Tapping a favourite only asks first; nothing is ordered until the "PEDIR TAXI" dialog is
        // confirmed.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("PEDIR TAXI", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        confirm();
        ServicioActivity ride = Robolectric.buildActivity(ServicioActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // order passes longitude "-75.2" before latitude "4.4"; the marker's LatLng puts latitude
        // first, giving (4.4, -75.2).
        assertEquals(new LatLng(4.4, -75.2), map(ride).getMarkers().get(0).getPosition());
        click(R.id.button_historial);
        HistorialEntry entry = SessionData.historial.get("0");
        // The new ride keeps the favourite's number "Apto 1" and the same coordinates as strings.
        assertEquals(List.of("Parque Central", "Apto 1", "-75.2", "4.4"),
                List.of(entry.getAddress(), entry.getOriginNumber(), entry.getLongitude(), entry.getLatitude()));
        offline();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        confirm();
        // Offline, confirming shows both a toast and the no-data dialog.
        assertEquals("Por favor revisa tu conexión a INTERNET", ShadowToast.getTextOfLatestToast());
        assertEquals("Sin Conexión de Datos", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    /** "favoritoborrar" OK reloads "favoritos" without the removed place. */
    @Test
    public void deleteFavouriteReloads() {
        order("Parque Central", "1");
        order("Terminal", "1");
        FavoriteActivity activity = favourites();
        // Item 0 is the first favourite saved, Parque Central.
        String id = ((FavoriteAdapter) list(activity).getAdapter()).getItem(0).getId();
        // Sent straight through ServerRequestTask, not through the screen, to test only how the
        // reply is handled.
        new ServerRequestTask(activity).execute("favoritoborrar", id);
        idle();
        assertEquals(List.of("favoritoborrar", "favoritos"), last(2));
        // The "favoritos" reply reopens the favourites screen.
        assertEquals(FavoriteActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, SessionData.favorites.size());
        // Terminal moves up to key "0" once Parque Central is gone.
        assertEquals("Terminal", SessionData.favorites.get("0").getAddress());
    }

    /**
     * Arguments go in this order: request name, address, street, number, longitude, latitude,
     * service type, favourite flag, then fixed fillers. After the reply, SessionData.serviceId is
     * returned, and callers use it as the ride id for server.driver and server.service.
     */
    private String order(String address, String favorito) {
        new ServerRequestTask(main).execute("servicio", address, "Parque", "Apto 1", "-75.2", "4.4", "svnormal",
                favorito, "0", "", "", "", "", "");
        idle();
        return SessionData.serviceId;
    }

    private Intent click(int button) {
        main.findViewById(button).performClick();
        idle();
        // getNextStartedActivity removes the Intent it returns, so each started screen is read
        // only once.
        return shadowOf(main).getNextStartedActivity();
    }

    private HistorialActivity history() {
        // Drops Intents left by earlier steps, such as a ride opened by order(), so the Intent
        // taken next is the history screen's.
        shadowOf(main).clearNextStartedActivities();
        return Robolectric.buildActivity(HistorialActivity.class, click(R.id.button_historial)).setup().get();
    }

    private FavoriteActivity favourites() {
        shadowOf(main).clearNextStartedActivities();
        return Robolectric.buildActivity(FavoriteActivity.class, click(R.id.button_favoritos)).setup().get();
    }

    private static void tap(AppCompatActivity activity, int position) {
        ListView list = list(activity);
        // A fresh row view is built for the position, which is passed both as position and as id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void confirm() {
        // Always presses the newest dialog, so it must be the one just opened by the preceding
        // click.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static ListView list(AppCompatActivity activity) {
        return activity.findViewById(R.id.list_view);
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes connectivity checks report no connection until the next
        // test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static void settle() {
        // Runs the main-looper tasks due within the next second, such as delayed closes and
        // openings of cards.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String rowText(ListView list, int position) {
        // Reads row_text from a fresh view built by the adapter, not from a row on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.row_text)).getText().toString();
    }

    private static List<String> last(int n) {
        // Copies the tail so later requests do not change the result; asking for more than were
        // sent throws.
        return List.copyOf(server.received.subList(server.received.size() - n, server.received.size()));
    }
}
