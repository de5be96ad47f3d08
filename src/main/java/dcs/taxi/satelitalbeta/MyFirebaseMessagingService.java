/*
 * Handles Firebase Cloud Messaging events for the passenger's current ride. onNewToken keeps the
 * token in SessionData and in the "FCM" preference file that LoginActivity reads.
 * onMessageReceived copies the data payload into SessionData and, when notifications are enabled,
 * routes on "code": "SERVICIO" broadcasts and maps the ride status to a notification and flags,
 * "UBICACION" broadcasts location updates once a driver is assigned, and "MENSAJE" shows the
 * message's own notification. Every notification opens ServicioActivity.
 */
package dcs.taxi.satelitalbeta;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    String notificationBody, notificationTitle;

    /**
     * These broadcasts carry only an action and no extras; receivers read the ride data from
     * SessionData, which is filled before any broadcast is sent.
     */
    Intent serviceIntent = new Intent("servicio");
    Intent locationIntent = new Intent("ubicacion");
    Boolean previousActive = false;

    /**
     * Keeps memory and disk in step: SessionData serves this process, and the "FCM" file serves
     * LoginActivity.loadPreferences on later launches.
     */
    @Override
    public void onNewToken(String token) {

        Log.d("MyFirebaseMsgService", "Refreshed token");
        SessionData.fcmToken = token;
        SharedPreferences.Editor editor = getSharedPreferences("FCM", MODE_PRIVATE).edit();
        editor.putString("FCMToken", token).apply();
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Fields are stored even when notifications are off. A missing "code" matches no case, and
        // a missing "score" keeps the last rating.
        String code = Objects.toString(remoteMessage.getData().get("code"), "");
        SessionData.serviceId = remoteMessage.getData().get("id");
        SessionData.driverId = remoteMessage.getData().get("conductorid");
        SessionData.sessionId = remoteMessage.getData().get("sesioncondid");
        String score = remoteMessage.getData().get("score");
        // A score that is present but not numeric makes parseDouble throw NumberFormatException
        // before any later field is stored.
        if (score != null) SessionData.driverRating = Double.parseDouble(score);
        SessionData.serviceStatus = remoteMessage.getData().get("estado");
        SessionData.driverLatitude = remoteMessage.getData().get("latitud");
        SessionData.driverLongitude = remoteMessage.getData().get("longitud");
        SessionData.plate = remoteMessage.getData().get("placa");
        StringBuffer buffer = new StringBuffer(Objects.toString(SessionData.plate, ""));
        // The plate needs at least 3 characters: "ABC123" becomes "ABC-123". A shorter plate
        // is kept as it came.
        if (buffer.length() >= 3) SessionData.plate = buffer.insert(3, "-").toString();
        SessionData.driverPhone = remoteMessage.getData().get("movil");
        SessionData.driverName = remoteMessage.getData().get("nombrecond");
        SessionData.vehicleBrand = remoteMessage.getData().get("marca");

        // Taken before this message can set driverAssigned, so location updates are forwarded
        // only after an earlier CONFIRMADO.
        previousActive = SessionData.driverAssigned;
        if (SessionData.notificationsEnabled)
        {
            // Status strings must match exactly, including accents and spaces; any other status
            // still sends the "servicio" broadcast but shows nothing. Ids 0, 1 and 3 act as slots,
            // and a new notification replaces the shown one with the same id, e.g. CONFIRMADO then
            // ABORTADO leaves only the cancellation.
            switch (code) {
                case "SERVICIO":
                    sendBroadcast(serviceIntent);
                    if (SessionData.serviceStatus.equals("CONFIRMADO")) {
                        SessionData.driverAssigned = true;
                        showNotification("Tu Taxi va en camino", "Placa: " + SessionData.plate, 0);
                    } else if (SessionData.serviceStatus.equals("RECOGIDO")) {
                        showNotification("Clave confirmada", "Viajas en TuTaxi seguro", 1);
                        SessionData.pickedUp = true;
                    } else if (SessionData.serviceStatus.equals("ABORTADO")) {
                        showNotification("Lo sentimos el taxi canceló el servicio", "Taxi no puede cumplir", 0);
                        SessionData.serviceAborted = true;
                    } else if (SessionData.serviceStatus.equals("DIRECCION NO COINCIDE")) {
                        showNotification("por favor esperar un momento", "Taxi no encuentra la dirección", 1);
                    } else if (SessionData.serviceStatus.equals("VÍA BLOQUEADA")) {
                        showNotification("Tu taxi está cerca", "Bloqueo cerca a tu dirección", 1);
                    } else if (SessionData.serviceStatus.equals("CLIENTE SE FUE")) {
                        showNotification("Taxi reporta que el cliente no est" + (char) 225 + " en la direcci" + (char) 243 + "n", "Cliente se fue", 0);
                    } else if (SessionData.serviceStatus.equals("OFERTADO")) {
                        showNotification("Hacemos lo posible para ubicar tu taxi", "Te pedimos más tiempo", 1);
                    }
                     break;
                case "UBICACION":
                    Log.e("Servicio", SessionData.driverLongitude);
                    if (previousActive) {
                        sendBroadcast(locationIntent);
                    }
                    break;
                case "MENSAJE":
                    // getNotification() is null for data-only messages, so a "MENSAJE" message
                    // needs a notification payload.
                    showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), 3);
            }
        }else
        {
            // With notifications off there are no broadcasts; only a message with notification content is
            // shown, under id 0.
            if(remoteMessage.getNotification() != null)
            {
                notificationTitle = remoteMessage.getNotification().getTitle();
                notificationBody = remoteMessage.getNotification().getBody();
                showNotification(notificationTitle,notificationBody,0);

            }
            Log.e("MENSAJES", "APAGADOS");
        }
    }
    //showing the notification
    private void showNotification(String title, String messageBody, int notificationId) {
        String canalId;
        // CLEAR_TOP with SINGLE_TOP brings an existing ServicioActivity to the front instead of
        // stacking a new copy.
        Intent servicioActivityIntent = new Intent(this,ServicioActivity.class);
        servicioActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, servicioActivityIntent, PendingIntent.FLAG_ONE_SHOT|PendingIntent.FLAG_IMMUTABLE);
        canalId = getString(R.string.notification_channel_id);
        Bitmap icon = BitmapFactory.decodeResource(getResources(),R.drawable.ic_notification_large);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, canalId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentText(messageBody)
                        .setContentTitle(title)
                        .setColor(getResources().getColor(R.color.notification))
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setLargeIcon(icon)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
        NotificationManager manager  = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel canal = null;
        // Channels exist only from API 26. Creating a channel that already exists does not change
        // its importance, so calling this for every notification keeps the first setting.
        if(Build.VERSION.SDK_INT	>= Build.VERSION_CODES.O){
            canal = new NotificationChannel(canalId,"Canal servicio TU TAXI", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(canal);
        }
        manager.notify(notificationId,notificationBuilder.build());
    }
}
