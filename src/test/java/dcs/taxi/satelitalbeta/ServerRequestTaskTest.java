/*
 * Runs ServerRequestTask against HTTPS servers on this machine, then checks the toasts, dialogs,
 * started activities, broadcasts and SessionData fields each request type leaves behind. setUp
 * signs a user in, clears the SessionData fields that replies write and opens MainActivity as the
 * task's activity. send runs the task with string parameters and calls idle before the test
 * asserts anything. Most tests use the shared server from TestSupport. Some tests instead start an
 * ApiServer with a different secret or last argument, or a bare HttpsServer from answering. They
 * point SessionData.domain at that server and stop it in a finally block, so a failed send still
 * frees the port.
 */
package dcs.taxi.satelitalbeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import apiserver.ApiServer;

import com.sun.net.httpserver.HttpsServer;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerRequestTaskTest extends TestSupport {
    private Activity activity;

    @Before
    public void setUp() {
        signedIn("uid-server");
        SessionData.serverCode = "";
        SessionData.serverMessage = "";
        SessionData.serviceId = "";
        SessionData.serviceStatus = "";
        SessionData.driverId = "";
        SessionData.driverPhone = "";
        SessionData.plate = "";
        SessionData.driverLatitude = "";
        SessionData.driverLongitude = "";
        // The chained assignment zeroes all four fare fields at once.
        SessionData.fareFlagFall = SessionData.fareDistanceCharge = SessionData.fareTotal = SessionData.serviceFare = 0;
        SessionData.fareSubtotalType = SessionData.fareSubtotalValue = "";
        // -1 lets a test tell a reply that set the surcharge count to 0 from one that never
        // touched it.
        SessionData.surchargeCount = -1;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void send(String... params) {
        // The cast hands the strings over as the params array itself rather than as a single
        // element.
        new ServerRequestTask(activity).execute((Object[]) params);
        idle();
    }

    /** Points the app at a server on this machine that answers 200 with each body in turn. */
    private static HttpsServer answering(String... bodies) throws Exception {
        // Port 0 lets the system choose a free port, which is read back from getAddress() below.
        HttpsServer faulty = ApiServer.https(0);
        // The counter is a one-element array so the handler lambda can advance it; each request
        // takes the next body, and one request more than there are bodies would index past the end
        // inside the handler.
        int[] next = {0};
        faulty.createContext("/", ex -> {
            byte[] body = bodies[next[0]++].getBytes(StandardCharsets.UTF_8);
            // The declared length is the exact byte count of the UTF-8 body.
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        faulty.start();
        // The task builds its request URLs from this host:port.
        SessionData.domain = "localhost:" + faulty.getAddress().getPort();
        return faulty;
    }

    /** An ERROR "VERSION NO VALIDA" shows "NUEVA VERSIÓN", whose button opens the download page. */
    @Test
    public void oldVersionOffersDownload() throws Exception {
        // This server signs with the shared secret but is started with a different last argument,
        // and it answers with ERROR "VERSION NO VALIDA".
        ApiServer newer = ApiServer.start(0, ApiServer.SECRET, 99);
        try {
            SessionData.domain = "localhost:" + newer.getPort();
            send("tarifa", "Centro", "500", "60", "-75.2", "4.4");
        } finally {
            newer.stop();
        }
        assertEquals("VERSION NO VALIDA", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("NUEVA VERSIÓN", shadowOf(dialog).getTitle().toString());
        // The positive button starts the VIEW intent; idle lets the click be handled before the
        // started activity is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://rideapp.example/Android", view.getDataString());
    }

    /** A signature by another secret is refused with the server's toast; a non-200 answer gives its own toast. */
    @Test
    public void wrongSignatureAndNon200AreToasted() throws Exception {
        // This server signs its answers with a secret the app does not share.
        ApiServer other = ApiServer.start(0, "another-secret", 1);
        try {
            SessionData.domain = "localhost:" + other.getPort();
            send("pruebafirma");
            assertEquals("FIRMA NO VALIDA", ShadowToast.getTextOfLatestToast());
            // The server logged exactly one request, the "pruebafirma" one, so the refusal came
            // from its answer.
            assertEquals("[pruebafirma]", other.received.toString());
        } finally {
            other.stop();
        }
        // Adding "/missing" to the domain sends the request to a path the shared server does not
        // serve, so it answers 404, and the code is appended to the toast text.
        SessionData.domain = "localhost:" + server.getPort() + "/missing";
        send("pruebafirma");
        assertEquals("No fue posible la comunicación.404", ShadowToast.getTextOfLatestToast());
    }

    /** A 200 body with no JSON object, or a broken one, even after an OK, is not taken as the OK again. */
    @Test
    public void unreadableReplyIsNoSuccess() throws Exception {
        // The three bodies, in order, are a valid OK with a msg, plain text, and JSON with a comma
        // missing between its fields.
        HttpsServer faulty = answering("{\"code\":\"OK\",\"msg\":\"Hola\"}", "Servicio no disponible",
                "{\"code\":\"OK\" \"msg\":\"x\"}");
        try {
            for (int i = 0; i < 3; i++) send("pruebafirma");
        } finally {
            faulty.stop(0);
        }
        // Across all three sends only one toast was shown, the first OK's "Hola"; the two
        // unreadable bodies neither toast nor replay the earlier success.
        assertEquals("Hola", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** The fare and the lists: an OK without "recargos", "historial" or "favoritos" is an empty list. */
    @Test
    public void okWithoutListIsEmpty() throws Exception {
        // The fare body has no "recargos" list, and the next two OK bodies have no "historial" or
        // "favoritos".
        HttpsServer faulty = answering("{\"code\":\"OK\",\"banderazo\":4000,\"cobroxdistancia\":0,\"total\":4000,"
                + "\"subtotal\":{\"tipo\":\"DISTANCIA\",\"valor\":\"4000\"}}", "{\"code\":\"OK\"}", "{\"code\":\"OK\"}");
        try {
            send("tarifa", "Centro", "0", "0", "-75.2", "4.4");
            // The count moving from setUp's -1 to 0 shows that the missing list was read as empty.
            assertEquals(0, SessionData.surchargeCount);
            assertEquals(4000, SessionData.serviceFare);
            send("historial");
            // An OK with no list still opens the list screen.
            assertEquals(HistorialActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            send("favoritos");
            assertEquals(FavoriteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            faulty.stop(0);
        }
    }

    /** "tarifa" stores the fare and broadcasts "consultartarifa". */
    @Test
    public void tarifaStoresFareAndBroadcasts() {
        // The expected figures are those the shared server returns for these arguments: the total
        // of 5300 is the 4000 flag fall plus the 1300 distance charge, and serviceFare takes the
        // total.
        send("tarifa", "Centro", "1234", "300", "-75.2", "4.4");
        assertEquals(4000, SessionData.fareFlagFall);
        assertEquals(1300, SessionData.fareDistanceCharge);
        assertEquals(5300, SessionData.fareTotal);
        assertEquals(5300, SessionData.serviceFare);
        assertEquals("DISTANCIA", SessionData.fareSubtotalType);
        assertEquals("5300", SessionData.fareSubtotalValue);
        assertEquals(0, SessionData.surchargeCount);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "consultartarifa".equals(i.getAction())));
    }

    /** "ubicaciontaxi" stores the assigned driver's state, id, phone, plate and position. */
    @Test
    public void ubicaciontaxiStoresDriver() {
        // A successful "servicio" sets SessionData.serviceId and starts ServicioActivity; the next
        // step depends on that id.
        send("servicio", "Calle 10 # 5-20", "Centro", "Apto 2", "-75.21", "4.43", "svnormal", "0", "0",
                "", "", "", "", "");
        assertEquals(ServicioActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Stores the driver's state for this service on the shared server, so the "ubicaciontaxi"
        // answer carries it.
        server.driver(SessionData.serviceId, "CONFIRMADO", "77", "3001234567", "ABC123", "4.44", "-75.22");
        send("ubicaciontaxi", SessionData.serviceId, "1");
        assertEquals("CONFIRMADO", SessionData.serviceStatus);
        assertEquals("77", SessionData.driverId);
        assertEquals("3001234567", SessionData.driverPhone);
        // Unlike the push path in MessagingServiceTest, this path stores the plate exactly as the
        // server sent it, without a hyphen.
        assertEquals("ABC123", SessionData.plate);
        assertEquals("4.44", SessionData.driverLatitude);
        assertEquals("-75.22", SessionData.driverLongitude);
    }

    /** "pruebafirma" toasts the server's message. */
    @Test
    public void pruebafirmaToastsMessage() {
        // The shared server signs with the secret the app expects, so the signature test passes
        // and its message is shown.
        send("pruebafirma");
        assertEquals("FIRMA VALIDA", ShadowToast.getTextOfLatestToast());
    }
}
