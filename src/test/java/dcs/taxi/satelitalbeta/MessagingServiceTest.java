/*
 * Drives MyFirebaseMessagingService under Robolectric with hand-built RemoteMessage bundles, then
 * checks what ends up in the static SessionData fields, which broadcast actions reach the
 * application and which notifications the shadow NotificationManager holds. reset runs before
 * every test: it clears the SessionData flags the service reads and builds a fresh service.
 * message builds a ride push that carries every driver field, and general builds a console push
 * that has only a notification part. notification, title and broadcasts read the results back. The
 * assertions name notification ids 0, 1 and 3, so the id each kind of message posts under is part
 * of what is tested.
 */
package dcs.taxi.satelitalbeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest extends TestSupport {
    private MyFirebaseMessagingService service;

    @Before
    public void reset() {
        // SessionData is static and outlives each test, so every flag the service branches on is
        // put back to a known value here.
        SessionData.fcmToken = "";
        SessionData.driverAssigned = false;
        SessionData.pickedUp = false;
        SessionData.serviceAborted = false;
        // Notifications on is the normal path; notificationsOffShowOnlyNotificationPart turns them
        // off on its own.
        SessionData.notificationsEnabled = true;
        // create() runs the service's onCreate, so onMessageReceived and onNewToken are called on
        // a fully created service.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    private static RemoteMessage message(String code, String estado, String title) {
        Bundle b = new Bundle();
        // The keys and values alternate and the loop steps by two. The plate goes in as "ABC123"
        // and the tests expect it back as "ABC-123".
        String[] kv = {"code", code, "estado", estado, "id", "77", "conductorid", "c9", "sesioncondid", "s3",
                "score", "4.5", "latitud", "4.44", "longitud", "-75.24", "placa", "ABC123", "movil", "3001234567",
                "nombrecond", "Luis", "marca", "Kia"};
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        // A non-null title adds the gcm.n.* keys, which RemoteMessage exposes as the message's
        // notification part; a null title gives a data-only message.
        if (title != null) {
            b.putString("gcm.n.e", "1");
            b.putString("gcm.n.title", title);
            b.putString("gcm.n.body", "Cuerpo");
        }
        return new RemoteMessage(b);
    }

    /** A message from the console: a code, if any, and the notification part, no ride fields. */
    private static RemoteMessage general(String code, String title) {
        Bundle b = new Bundle();
        if (code != null) b.putString("code", code);
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", title);
        b.putString("gcm.n.body", "Cuerpo");
        return new RemoteMessage(b);
    }

    /**
     * NotificationManager keeps one notification per id, so this returns the latest one posted
     * under that id.
     */
    private static Notification notification(int id) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(id);
    }

    private static String title(int id) {
        return shadowOf(notification(id)).getContentTitle().toString();
    }

    /**
     * Returns the actions of every intent broadcast through the application during this test, in
     * the order they were sent.
     */
    private static List<String> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .map(Intent::getAction).collect(Collectors.toList());
    }

    /** A refreshed token goes to SessionData and the "FCM" preferences. */
    @Test
    public void newTokenIsStored() {
        service.onNewToken("tok-14");
        assertEquals("tok-14", SessionData.fcmToken);
        assertEquals("tok-14", service.getSharedPreferences("FCM", 0).getString("FCMToken", ""));
    }

    /** SERVICIO copies the fields, broadcasts "servicio" and posts the notification of each estado. */
    @Test
    public void serviceMessageIsCopiedAndNotified() {
        service.onMessageReceived(message("SERVICIO", "CONFIRMADO", null));
        assertEquals("77", SessionData.serviceId);
        assertEquals("c9", SessionData.driverId);
        assertEquals(4.5, SessionData.driverRating, 0);
        // The service rewrites the plate with a hyphen after the letters, and the notification
        // text below uses the rewritten form.
        assertEquals("ABC-123", SessionData.plate);
        assertEquals("Luis", SessionData.driverName);
        assertEquals("Kia", SessionData.vehicleBrand);
        assertEquals("3001234567", SessionData.driverPhone);
        // The position is kept as the string it arrived as, not parsed.
        assertEquals("4.44", SessionData.driverLatitude);
        assertTrue(SessionData.driverAssigned);
        assertEquals(List.of("servicio"), broadcasts());
        assertEquals("Tu Taxi va en camino", title(0));
        assertEquals("Placa: ABC-123", shadowOf(notification(0)).getContentText().toString());
        // Each row holds an estado, the notification id it must post under and the expected title.
        // Ids 0 and 1 are reused, so each post replaces the earlier one and is asserted straight
        // away; for example ABORTADO replaces CONFIRMADO's notification at id 0.
        String[][] cases = {{"RECOGIDO", "1", "Clave confirmada"},
                {"ABORTADO", "0", "Lo sentimos el taxi canceló el servicio"},
                {"DIRECCION NO COINCIDE", "1", "por favor esperar un momento"},
                {"VÍA BLOQUEADA", "1", "Tu taxi está cerca"},
                {"CLIENTE SE FUE", "0", "Taxi reporta que el cliente no está en la dirección"},
                {"OFERTADO", "1", "Hacemos lo posible para ubicar tu taxi"}};
        for (String[] c : cases) {
            service.onMessageReceived(message("SERVICIO", c[0], null));
            // The estado is the assertion message, so a failure names the case.
            assertEquals(c[0], c[2], title(Integer.parseInt(c[1])));
        }
        // Later estados in the loop leave pickedUp (set by RECOGIDO) and serviceAborted (set by
        // ABORTADO) as they are.
        assertTrue(SessionData.pickedUp);
        assertTrue(SessionData.serviceAborted);
    }

    /** UBICACION is forwarded only after an earlier CONFIRMADO; MENSAJE posts its notification. */
    @Test
    public void locationAfterConfirmationAndMessages() {
        // driverAssigned is still false from reset, so this UBICACION must not be forwarded.
        service.onMessageReceived(message("UBICACION", "", null));
        assertFalse(broadcasts().contains("ubicacion"));
        service.onMessageReceived(message("SERVICIO", "CONFIRMADO", null));
        service.onMessageReceived(message("UBICACION", "", null));
        // The exact list proves the first UBICACION sent no broadcast at all.
        assertEquals(List.of("servicio", "ubicacion"), broadcasts());
        service.onMessageReceived(general("MENSAJE", "Promoción"));
        assertEquals("Promoción", title(3));
        assertEquals("Cuerpo", shadowOf(notification(3)).getContentText().toString());
        // A MENSAJE push carries no "score", and it must leave the rating copied by CONFIRMADO
        // unchanged.
        assertEquals(4.5, SessionData.driverRating, 0);
        // A message with no code only has to be handled without throwing.
        service.onMessageReceived(general(null, "Sin código"));
    }

    /** With notifications off there is no broadcast and only the notification part is shown. */
    @Test
    public void notificationsOffShowOnlyNotificationPart() {
        SessionData.notificationsEnabled = false;
        service.onMessageReceived(message("SERVICIO", "CONFIRMADO", "Aviso"));
        assertEquals("Aviso", title(0));
        assertTrue(broadcasts().isEmpty());
        // With notifications off the ride fields are still copied (the plate below), but
        // driverAssigned is not set and nothing is broadcast.
        assertFalse(SessionData.driverAssigned);
        assertEquals("ABC-123", SessionData.plate);
        service.onMessageReceived(general(null, "Sin código"));
        // The notification part again goes to id 0 and replaces "Aviso".
        assertEquals("Sin código", title(0));
    }
}
