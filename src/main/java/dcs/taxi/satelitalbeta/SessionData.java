/*
 * Process-wide session state kept in public static fields, with no instances. Screens,
 * ServerRequestTask and the messaging service read and write these fields directly. Every field
 * starts at a default, mostly an empty string, false or zero, and keeps whatever was last assigned
 * for as long as the process lives.
 */
package dcs.taxi.satelitalbeta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.styles.FavoriteEntry;
import app.styles.HistorialEntry;

/**
 * The app's session state, shared by the screens, ServerRequestTask and the messaging service.
 */
public final class SessionData {
    private SessionData() {
    }

    // Server and request signing (the API stand-in's default secret is the same value)
    public static final String SIGNING_SECRET = "dev-signing-secret";
    public static String domain = "";
    public static String versionCode = "";
    public static String versionName = "";
    public static String requestDate = "";
    public static String serverCode = "";
    public static String serverMessage = "";
    /**
     * Starts true, so the spinner shows unless something turns it off.
     */
    public static boolean showSpinner = true;

    // Remote config
    public static boolean tariffOn;
    public static String whatsappIbague = "";
    public static String whatsappTunja = "";
    public static String whatsappRio = "";

    // User and profile
    public static String fcmToken = "";
    public static String userUid = "";
    public static String userFirstName = "";
    public static String userLastName = "";
    public static String userEmail = "";
    public static String userPhone = "";
    public static String userPhotoUrl = "";
    public static String userServicePassword = "";
    public static String provider = "";
    public static String city = "";
    public static boolean verified;
    public static boolean signedIn;
    public static int lastVersion;
    /**
     * Starts true, unlike the other flags, which default to false.
     */
    public static boolean notificationsEnabled = true;
    /**
     * Plain doubles that are 0.0 until set, unlike the driver's coordinates below, which stay as
     * text.
     */
    public static double userLatitude;
    public static double userLongitude;
    public static String userMarkerTitle = "";

    // The service being requested or ridden
    public static String serviceId = "";
    public static String serviceStatus = "";
    /**
     * Stored as text, not a number, and starts at "0".
     */
    public static String serviceOption = "0";
    public static int serviceZone;
    public static String serviceType = "";
    public static boolean serviceActive;
    public static boolean serviceAborted;
    public static boolean pickedUp;
    public static boolean ratingPending;
    public static boolean showRating;
    // Reset when a ride ends ("finalizar"); nothing else reads them
    public static boolean rideInProgress;
    public static int rideCounter;

    // The assigned driver and taxi (coordinates as the server sends them, text)
    public static boolean driverAssigned;
    public static String driverId = "";
    public static String sessionId = "";
    public static String driverName = "";
    public static String driverPhone = "";
    public static double driverRating;
    public static String driverLatitude = "";
    public static String driverLongitude = "";
    public static String plate = "";
    public static String vehicleBrand = "";
    public static String vehicleModel = "";

    // Tags: rating groups, cancel reasons, the user's choice
    public static String[] fiveStarTags = new String[0];
    /**
     * Like fiveStarTags, each tag group starts as an empty array rather than null, so a loop over
     * it before the server fills it simply sees no tags.
     */
    public static String[] threeStarTags = new String[0];
    public static String[] oneStarTags = new String[0];
    public static String[] onTheWayCancelTags = new String[0];
    public static String[] searchingCancelTags = new String[0];
    /**
     * selectedTagList starts empty, but selectedTagArray has no default and stays null until
     * assigned, so readers of the array must handle null.
     */
    public static List<String> selectedTagList = new ArrayList<>();
    public static String[] selectedTagArray;
    public static String cancelReason = "";

    // Fare ("tarifa")
    public static int fareFlagFall;
    public static int fareDistanceCharge;
    public static int fareTotal;
    public static String fareSubtotalType = "";
    public static String fareSubtotalValue = "";
    /**
     * Kept as two separate lists, so a surcharge name and its value are paired only by sharing the
     * same index.
     */
    public static List<String> surchargeNames = new ArrayList<>();
    public static List<String> surchargeValues = new ArrayList<>();
    public static int surchargeCount;
    public static int serviceFare;

    // Lists keyed by position ("0", "1", ...), in the server's order
    public static Map<String, HistorialEntry> historial = new LinkedHashMap<>();
    public static Map<String, FavoriteEntry> favorites = new LinkedHashMap<>();
}
