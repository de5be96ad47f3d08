/*
 * Sends one signed HTTPS POST to the passenger API for each task run, copies the JSON reply into
 * static SessionData fields, and then updates the UI. onPreExecute stamps SessionData.requestDate
 * and builds the Authorization signature from that timestamp, the user uid and the FCM token, and
 * may show a spinner. doInBackground hands params to sendRequest on the worker thread: params[0]
 * names the endpoint and the remaining entries are form fields in a fixed order for that endpoint.
 * onPostExecute passes the returned code to handleResult, which persists the profile, starts
 * activities, sends broadcasts, shows toasts or dialogs, or starts a follow-up task. The endpoint
 * and responseCode fields carry state from the background step to the UI step.
 */
package dcs.taxi.satelitalbeta;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.styles.ByteHexEncoder;
import app.styles.FavoriteEntry;
import app.styles.HistorialEntry;


/**
 * Uses the raw AsyncTask type, so params arrive as Object[] and are copied to String[] in
 * doInBackground; the result is the server code string that sendRequest returns.
 */
public class ServerRequestTask extends AsyncTask {


    /**
     * Set from params[0] on the worker thread and read later on the UI thread by handleResult and
     * showResultDialog to choose what to do with the reply.
     */
    private String endpoint;

    private Context context;
    /**
     * Built in the constructor, shown in onPreExecute only when SessionData.showSpinner is true,
     * and dismissed at the start of handleResult.
     */
    private ProgressDialog progressDialog;
    /**
     * Both broadcast intents are created in onPreExecute; this one is sent after a successful
     * "tarifa" reply, once the fare fields in SessionData are filled.
     */
    private Intent tarifaIntent;
    /**
     * Sent as a broadcast after a successful "login" reply, after the profile has been written to
     * preferences.
     */
    private Intent verifyIntent;
    Intent favoriteIntent = new Intent("favorite");
    Intent historialIntent = new Intent("historial");
    /**
     * Status of the last HTTP exchange. It stays 0 when the request fails before a status is read,
     * and handleResult then shows the failure toast with that 0 appended.
     */
    private int responseCode;
    /**
     * Holds the "signature=<hex>" string built in onPreExecute, which sendRequest sends unchanged
     * as the Authorization header.
     */
    private String signature="";

    /**
     * The key is the UTF-8 bytes of keyString and the message is the UTF-8 bytes of data. The
     * 32-byte MAC is returned as the text that ByteHexEncoder.encode produces, and buildSignature
     * feeds that text back in as the next key.
     */
    public static String hmacSha256(String keyString, String data) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(keyString.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] res = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return ByteHexEncoder.encode(res);
    }

    /**
     * Builds a modal dialog. For "updateprofile" it shows the given server text. Otherwise title
     * and message are set only when SessionData.serverMessage is "VERSION NO VALIDA", so in any
     * other case the dialog has just the button.
     */
    private void showResultDialog(String result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if ("updateprofile".equals(endpoint)) {
            builder.setTitle("Respuesta Servidor");
            builder.setMessage(result);
        } else if (SessionData.serverMessage.equals("VERSION NO VALIDA")) {
            builder.setTitle("NUEVA VERSIÓN");
            builder.setMessage("Gracias a tus comentarios y sugerencias " +
                    "tenemos una versión mejorada. Por favor actualiza la aplicación ahora mismo");
        }

        // The dialog can only be closed with ACEPTAR, so the user cannot skip past the update
        // prompt with the back key.
        builder.setCancelable(false);
        builder.setPositiveButton("ACEPTAR", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only in the version case does accepting open the app's download page in a
                // browser through ACTION_VIEW. In every other case the button just closes the
                // dialog.
                if (SessionData.serverMessage.equals("VERSION NO VALIDA")) {
                    Uri uri = Uri.parse("https://rideapp.example/Android");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            }
        });
        builder.show();
    }

    /**
     * Returns 14 digits with a 24-hour clock in the device's default time zone and locale. The
     * same value becomes the "date" header and the first message in the signature chain.
     */
    private String currentTimestamp() {
        String pattern = "yyyyMMddHHmmss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(new Date());
    }

    // Chains HMAC-SHA256: the secret signs the timestamp, each result keys the next value.
    public static String buildSignature(String secret, String timestamp, String userId, String deviceId)
            throws InvalidKeyException, NoSuchAlgorithmException {
        String signature = hmacSha256(secret, timestamp);
        String signature2 = hmacSha256(signature, userId);
        String signature3 = hmacSha256(signature2, deviceId);
        // The date, uid and tokenfcm headers set in sendRequest carry the same three values that
        // went into this chain, because all of them come from the same SessionData fields.
        return "signature=" + signature3;
    }

    /**
     * Returns null for a null array and a zero-length array for an empty one. Elements that are
     * not strings are converted with optString instead of causing an error.
     */
    public static String[] toStringArray(JSONArray jsonArray) {
        String[] stringArray = null;
        if (jsonArray != null) {
            int length = jsonArray.length();
            stringArray = new String[length];
            for (int i = 0; i < length; i++) {
                stringArray[i] = jsonArray.optString(i);
            }
        }
        return stringArray;
    }

    /**
     * Only puts entries and never removes any. Keys are loop positions, so a later shorter list
     * overwrites only the low keys.
     */
    private void storeHistorialEntry(HistorialEntry entry, String key) {
        SessionData.historial.put(key, entry);
    }

    private void storeFavoriteEntry(FavoriteEntry entry, String key) {
        SessionData.favorites.put(key, entry);
    }

    /**
     * Only "1" gives true; "0" and any other text give false. A null value throws
     * NullPointerException, because a switch on a null String does.
     */
    public Boolean parseBoolean(String value) {
        Boolean result;
        switch (value) {
            case "0":
            default:
                result = false;
                break;
            case "1":
                result = true;
                break;
        }
        return result;
    }

    /**
     * Runs on the worker thread. It opens the connection, sets headers, writes the form body,
     * reads a 200 body and parses it into SessionData. It returns SessionData.serverCode, which
     * handleResult then treats as "OK", "ERROR" or something else.
     */
    protected String sendRequest(String... params) {
        HttpURLConnection conn;
        OutputStream os;
        InputStream responseStream;
        InputStreamReader responseStreamReader;
        BufferedReader responseReader;
        endpoint = params[0];
        String jsonString = "";
        try {
            // The endpoint name is appended to the API path as it is. Endpoints without a case
            // below, such as "historial" or "favoritos", still post to their own path, just with
            // no form fields.
            String serverUrl = "https://" + SessionData.domain + "/api/pasajero/v4/" + endpoint;
            URL url = new URL(serverUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            // The signature, version, timestamp, uid and FCM token travel as headers, not in the
            // body, so every endpoint carries them.
            conn.setRequestProperty("Authorization", signature);
            conn.setRequestProperty("signaturever", "vendor-sv1-ask1");
            conn.setRequestProperty("version", SessionData.versionCode);
            conn.setRequestProperty("date", SessionData.requestDate);
            conn.setRequestProperty("uid", SessionData.userUid);
            conn.setRequestProperty("tokenfcm", SessionData.fcmToken);
            conn.setDoOutput(true);
            Uri.Builder builder = new Uri.Builder();
            // Maps the endpoint name to a case number for the body switch; any name not listed
            // keeps -1 and adds no fields. Numbers 6 and 7 ("historial", "favoritos") have no body
            // case either.
            int i = -1;
            switch (endpoint) {
                case "login":
                    i = 0;
                    break;
                case "updateprofile":
                    i = 1;
                    break;
                case "servicio":
                    i = 2;
                    break;
                case "reasignarservicio":
                    i = 3;
                    break;
                case "historialhide":
                    i = 4;
                    break;
                case "favoritoborrar":
                    i = 5;
                    break;
                case "historial":
                    i = 6;
                    break;
                case "favoritos":
                    i = 7;
                    break;
                case "ubicaciontaxi":
                    i = 8;
                    break;
                case "cancelar":
                    i = 9;
                    break;
                case "finalizar":
                    i = 10;
                    break;
                case "tarifa":
                    i = 11;
                    break;
                case "calificar":
                    i = 12;
                    break;
            }
            // Each case reads fixed positions, so the caller must pass at least that many params.
            // For example, "login" and "updateprofile" need 7 entries (endpoint plus six fields)
            // and "servicio" needs 14. A short array throws, the catch below logs it, and no
            // request is sent.
            switch (i) {
                case 0:
                case 1:
                    builder.appendQueryParameter("nombre", params[1]);
                    builder.appendQueryParameter("verified", params[2]);
                    builder.appendQueryParameter("email", params[3]);
                    builder.appendQueryParameter("celular", params[4]);
                    builder.appendQueryParameter("clave", params[5]);
                    builder.appendQueryParameter("foto", params[6]);
                    builder.appendQueryParameter("os", "android");
                    break;
                case 2:
                    builder.appendQueryParameter("direccion", params[1]);
                    builder.appendQueryParameter("sitio_comun", params[2]);
                    builder.appendQueryParameter("complemento", params[3]);
                    builder.appendQueryParameter("origenlng", params[4]);
                    builder.appendQueryParameter("origenlat", params[5]);
                    builder.appendQueryParameter("tipo", params[6]);
                    builder.appendQueryParameter("favorito", params[7]);
                    builder.appendQueryParameter("propina", params[8]);
                    builder.appendQueryParameter("direcciondestino", params[9]);
                    builder.appendQueryParameter("complementodestino", params[10]);
                    builder.appendQueryParameter("latlngdestino", params[11]);
                    builder.appendQueryParameter("ruta", params[12]);
                    builder.appendQueryParameter("valorservicio", params[13]);
                    builder.appendQueryParameter("os", "android");
                    break;
                case 3:
                case 4:
                    builder.appendQueryParameter("servicioid", params[1]);
                    break;
                case 5:
                    builder.appendQueryParameter("sitioid", params[1]);
                    break;
                case 8:
                    builder.appendQueryParameter("id", params[1]);
                    builder.appendQueryParameter("clienteid", params[2]);
                    break;
                case 9:
                    builder.appendQueryParameter("servicioid", params[1]);
                    builder.appendQueryParameter("motivo", params[2]);
                    break;
                case 10:
                    builder.appendQueryParameter("servicioid", params[1]);
                    builder.appendQueryParameter("conductorid", params[2]);
                    builder.appendQueryParameter("score", params[3]);
                    builder.appendQueryParameter("comentario", params[4]);
                    builder.appendQueryParameter("tags", params[5]);
                    break;
                case 11:
                    builder.appendQueryParameter("sitio", params[1]);
                    builder.appendQueryParameter("metros", params[2]);
                    builder.appendQueryParameter("segundos", params[3]);
                    builder.appendQueryParameter("origenlng", params[4]);
                    builder.appendQueryParameter("origenlat", params[5]);
                    break;
                case 12:
                    builder.appendQueryParameter("servicioid", params[1]);
                    builder.appendQueryParameter("taxiid", params[2]);
                    builder.appendQueryParameter("conductorid", params[3]);
                    builder.appendQueryParameter("score", params[4]);
                    builder.appendQueryParameter("comentario", params[5]);
                    break;
            }
            // Gives the URL-encoded form such as "servicioid=42&motivo=a+b", or null when no
            // parameter was appended.
            String query = builder.build().getEncodedQuery();
            os = conn.getOutputStream();
            OutputStreamWriter osw = new OutputStreamWriter(os, StandardCharsets.UTF_8);
            BufferedWriter writer = new BufferedWriter(osw);
            // The writer is flushed and closed only when there is a body. The raw stream is closed
            // either way, so an empty POST is still sent.
            if (query != null) {
                writer.write(query);
                writer.flush();
                writer.close();
            }
            os.close();

            // Reading the status is what completes the exchange. Only a 200 reply has its body
            // read below.
            responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                responseStream = conn.getInputStream();
                responseStreamReader = new InputStreamReader(responseStream);
                responseReader = new BufferedReader(responseStreamReader);
                String response;
                // readLine drops line breaks, so a body spread over several lines is joined into
                // one string with no separators. JSON parsing is unaffected.
                while ((response = responseReader.readLine()) != null) {
                    jsonString += response;
                }
            } else {
                // Error replies are only logged; their body is never read, so SessionData is left
                // untouched for any status other than 200.
                Log.e("Code:", String.valueOf(responseCode));
            }
        } catch (Exception e) {
            // Any failure here, whether network, malformed URL or missing params, is only printed.
            // responseCode keeps its earlier value, which is 0 on a fresh task, and handleResult
            // reports the failure.
            e.printStackTrace();
        }
        // Only a 200 reply is parsed; otherwise SessionData.serverCode keeps whatever value it held
        // before and that stale value is returned.
        if (responseCode == HttpURLConnection.HTTP_OK) {
            try {
                // A body that does not parse returns no code, not the one of an earlier request.
                SessionData.serverCode = "";
                // Keep only the JSON object part of the response body
                int start = jsonString.indexOf("{");
                int end = jsonString.lastIndexOf("}");
                // For example, "xx{\"code\":\"OK\"}\n" becomes {"code":"OK"}. With no braces,
                // start is -1 and substring throws StringIndexOutOfBoundsException, which the
                // catch below swallows, leaving serverCode empty.
                jsonString = jsonString.substring(start, end + 1);
                JSONObject responseJson = new JSONObject(jsonString);
                // A reply without "code" throws here and leaves serverCode as the empty string set
                // above.
                SessionData.serverCode = responseJson.getString("code");
                if (SessionData.serverCode.equals("OK")) {
                    // serverCode is already "OK" at this point, so if a later getString or getInt
                    // throws, parsing stops partway but handleResult still runs the success branch
                    // with SessionData only partly updated.
                    switch (endpoint) {
                        case "login":
                        case "updateprofile":
                            SessionData.lastVersion = responseJson.getInt("lastver");
                            SessionData.serverMessage = responseJson.getString("msg");
                            JSONObject profileJson = responseJson.getJSONObject("perfil");
                            SessionData.userFirstName = profileJson.getString("nombre");
                            SessionData.userEmail = profileJson.getString("email");
                            SessionData.userPhone = profileJson.getString("celular");
                            SessionData.userPhotoUrl = profileJson.getString("foto");
                            SessionData.userServicePassword = profileJson.getString("clave");
                            // The server sends verified as text; only "1" marks the user as
                            // verified.
                            SessionData.verified = parseBoolean(profileJson.getString("verified"));
                            break;
                        case "servicio":
                        case "reasignarservicio":
                            SessionData.serviceId = responseJson.getString("id");
                            SessionData.serviceStatus = responseJson.getString("estado");
                            SessionData.driverPhone = responseJson.getString("movil");
                            SessionData.plate = responseJson.getString("placa");
                            SessionData.driverLongitude = responseJson.getString("longitud");
                            SessionData.driverLatitude = responseJson.getString("latitud");
                            // Each tag list is read as text and parsed in its own try block, so
                            // one malformed list keeps its previous SessionData value while the
                            // others still update.
                            try {
                                JSONArray jsonArray = new JSONArray(responseJson.getString("taglistgood"));
                                SessionData.fiveStarTags = toStringArray(jsonArray);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                JSONArray jsonArray = new JSONArray(responseJson.getString("taglistneutral"));
                                SessionData.threeStarTags = toStringArray(jsonArray);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                JSONArray jsonArray = new JSONArray(responseJson.getString("taglistbad"));
                                SessionData.oneStarTags = toStringArray(jsonArray);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                JSONArray jsonArray = new JSONArray(responseJson.getString("taglistcancelasign"));
                                SessionData.onTheWayCancelTags = toStringArray(jsonArray);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                JSONArray jsonArray = new JSONArray(responseJson.getString("taglistcancelnoasign"));
                                SessionData.searchingCancelTags = toStringArray(jsonArray);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "historialhide":
                        // "pruebafirma" has no body case in the request switch, but its "msg" is
                        // still kept here for the toast in handleResult.
                        case "pruebafirma":
                        case "cancelar":
                        case "finalizar":
                        case "calificar":
                            SessionData.serverMessage = responseJson.getString("msg");
                            break;
                        case "historial":
                            // Starts empty so that a missing or malformed "historial" value gives
                            // zero loop passes and stores nothing.
                            JSONArray jsonArray = new JSONArray();
                            try {
                                jsonArray = new JSONArray(responseJson.getString("historial"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each entry is parsed in its own try block, so one bad entry is
                                // skipped and its position key is simply not written, while the
                                // rest are still stored.
                                try {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String id = jsonObject.getString("id");
                                    String telefono = jsonObject.getString("telefono");
                                    String barrio = jsonObject.getString("barrio");
                                    String sitioComun = jsonObject.getString("sitio_comun");
                                    String direccion = jsonObject.getString("direccion");
                                    String complemento = jsonObject.getString("complemento");
                                    String longitud = jsonObject.getString("longitud");
                                    String latitud = jsonObject.getString("latitud");
                                    String taxisId = jsonObject.getString("taxis_id");
                                    String taxiPlacaR = jsonObject.getString("taxi_placa");
                                    StringBuffer buffer = new StringBuffer(taxiPlacaR);
                                    // Inserts a dash after the third character, so "ABC123"
                                    // becomes "ABC-123"; the plate needs at least three
                                    // characters, and a shorter one is kept as it came.
                                    String taxiPlaca = buffer.length() < 3 ? taxiPlacaR : buffer.insert(3, "-").toString();
                                    String adicional = jsonObject.getString("adicional");
                                    String createdAt = jsonObject.getString("created_at");
                                    String conductoresId = jsonObject.getString("conductores_id");
                                    String estado = jsonObject.getString("estado");
                                    String motivoCancelado = jsonObject.getString("motivo_cancelado");
                                    String ciudad = jsonObject.getString("ciudad");
                                    String clientesAppsId = jsonObject.getString("clientes_apps_id");

                                    HistorialEntry entry = new HistorialEntry(barrio, taxiPlaca,
                                            createdAt, id, telefono, sitioComun, direccion, adicional,
                                            complemento, longitud, latitud, taxisId, conductoresId, estado,
                                            motivoCancelado, ciudad, clientesAppsId, R.drawable.ic_history);

                                    // The key is the entry's position in the reply, "0", "1" and
                                    // so on, so entries are stored in the order the server listed
                                    // them.
                                    storeHistorialEntry(entry, String.valueOf(i));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case "favoritos":
                            // Same pattern as the history list: an empty default array, one try
                            // block per entry, and position keys for the stored entries.
                            JSONArray jsonFavoriteArray = new JSONArray();
                            try {
                                jsonFavoriteArray = new JSONArray(responseJson.getString("favoritos"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; i < jsonFavoriteArray.length(); i++) {
                                try {
                                    JSONObject jsonObject = jsonFavoriteArray.getJSONObject(i);
                                    String id = jsonObject.getString("id");
                                    String sitioComun = jsonObject.getString("sitio_comun");
                                    String direccion = jsonObject.getString("direccion");
                                    String complemento = jsonObject.getString("complemento");
                                    String origenlng = jsonObject.getString("origenlng");
                                    String origenlat = jsonObject.getString("origenlat");
                                    String tipovisible = jsonObject.getString("tipovisible");
                                    String tipo = jsonObject.getString("tipo");
                                    String clientesappsId = jsonObject.getString("clientes_apps_id");
                                    String createdAt = jsonObject.getString("created_at");

                                    FavoriteEntry favoriteEntry = new FavoriteEntry(id, sitioComun,
                                            direccion, complemento, origenlng, origenlat,
                                            tipovisible, tipo, clientesappsId, createdAt,
                                            R.drawable.bookmark);

                                    storeFavoriteEntry(favoriteEntry, String.valueOf(i));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case "ubicaciontaxi":
                            // Unlike "servicio", this reply also sets SessionData.driverId. It
                            // does not touch serviceId or the tag lists.
                            SessionData.serviceStatus = responseJson.getString("estado");
                            SessionData.driverId = responseJson.getString("conductorid");
                            SessionData.driverPhone = responseJson.getString("movil");
                            SessionData.plate = responseJson.getString("placa");
                            SessionData.driverLongitude = responseJson.getString("longitud");
                            SessionData.driverLatitude = responseJson.getString("latitud");
                            break;
                        case "tarifa":
                            // getInt accepts a number or a numeric string and throws on anything
                            // else. A throw here stops the rest of the fare from being stored, but
                            // the request still counts as "OK".
                            SessionData.fareFlagFall = responseJson.getInt("banderazo");
                            SessionData.fareDistanceCharge = responseJson.getInt("cobroxdistancia");
                            SessionData.fareTotal = responseJson.getInt("total");
                            JSONObject subtotalJson = responseJson.getJSONObject("subtotal");
                            SessionData.fareSubtotalType = subtotalJson.getString("tipo");
                            SessionData.fareSubtotalValue = subtotalJson.getString("valor");
                            JSONArray jsonRecargoArray = new JSONArray();
                            try {
                                jsonRecargoArray = new JSONArray(responseJson.getString("recargos"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The two lists are assigned to SessionData.surchargeNames and
                            // SessionData.surchargeValues only inside the loop, so an empty
                            // "recargos" array leaves their previous contents and sets
                            // SessionData.surchargeCount to 0 instead.
                            List<String> nombreRecargo = new ArrayList<String>();
                            List<String> valorRecargo = new ArrayList<String>();
                            for (int i = 0; i < jsonRecargoArray.length(); i++) {
                                try {
                                    JSONObject jsonObjectRecargo = jsonRecargoArray.getJSONObject(i);
                                    String name = jsonObjectRecargo.getString("nombre");
                                    String value = jsonObjectRecargo.getString("valor");
                                    nombreRecargo.add(i, name);
                                    valorRecargo.add(i, value);
                                    // The same two list objects are assigned on every pass, so
                                    // SessionData ends up holding the lists that this loop keeps
                                    // appending to.
                                    SessionData.surchargeNames = nombreRecargo;
                                    SessionData.surchargeValues = valorRecargo;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (jsonRecargoArray.length() == 0)
                                SessionData.surchargeCount = 0;

                            // SessionData.serviceFare receives the same "total" value already
                            // stored in SessionData.fareTotal.
                            SessionData.serviceFare = responseJson.getInt("total");
                            break;
                    }
                } else if (SessionData.serverCode.equals("ERROR")) {
                    // On "ERROR" only the message is kept. handleResult shows it as a toast or
                    // dialog and also checks it for the version-update text.
                    SessionData.serverMessage = responseJson.getString("msg");
                }
            } catch (JSONException | StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        return SessionData.serverCode;
    }

    /**
     * Runs on the UI thread with the code returned by sendRequest. Which action it takes depends
     * on the status, the code and the endpoint.
     */
    protected void handleResult(String result) {
        try {
            // Any exception from dismissing the spinner is ignored, so result handling always
            // continues.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception ex) {
        }
        // For any status other than 200, including 0 when no status was read, the toast shows the
        // code right after the text, for example "...comunicación.500".
        if (responseCode == HttpURLConnection.HTTP_OK) {
            if (result.equals("OK")) {
                // Changes go through this editor only in the login/profile branch, where apply
                // commits them.
                SharedPreferences.Editor editor = context.getSharedPreferences("dcs.taxi.satelitalbeta.Preference_User",
                        Context.MODE_PRIVATE).edit();
                ServerRequestTask appTask;

                // A fresh task is created because an AsyncTask instance can run only once. Only
                // "favoritoborrar" and "historialhide" use it, to reload the list, and that task's
                // own success opens the list screen.
                appTask = new ServerRequestTask(context);
                Intent intent;

                switch (endpoint) {
                    case "favoritoborrar":
                        appTask.execute(new String[]{"favoritos"});
                        break;
                    case "updateprofile":
                    case "login":
                        editor.putBoolean("signin", SessionData.signedIn);
                        editor.putInt("lastver", SessionData.lastVersion);
                        // replace works on substrings, so "null" becomes "Sin Nombre", and a name
                        // that merely contains "null" is also changed inside.
                        SessionData.userFirstName = SessionData.userFirstName.replace("null", "Sin Nombre");
                        editor.putString("nombresusuario", SessionData.userFirstName);
                        SessionData.userEmail = SessionData.userEmail.replace("null", "Sin Correo");
                        editor.putString("emailusuario", SessionData.userEmail);
                        editor.putString("celularusuario", SessionData.userPhone);
                        SessionData.userPhotoUrl = SessionData.userPhotoUrl.replace("null", "");
                        editor.putString("linkfoto", SessionData.userPhotoUrl);
                        // A "null" service password becomes "04" before it is saved.
                        SessionData.userServicePassword = SessionData.userServicePassword.replace("null", "04");
                        editor.putString("claveservusuario", SessionData.userServicePassword);
                        editor.putString("uid", SessionData.userUid);
                        editor.putString("proveedor", SessionData.provider);
                        editor.putBoolean("verified", SessionData.verified);
                        // apply writes the preferences in the background and does not report
                        // failures.
                        editor.apply();
                        if (endpoint.equals("updateprofile")) {
                            intent = new Intent(context, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK clears the back stack, so
                            // MainActivity starts as the only activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        } else if (endpoint.equals("login"))
                            context.sendBroadcast(verifyIntent);
                        break;
                    case "pruebafirma":
                    case "calificar":
                        Toast.makeText(context, SessionData.serverMessage, Toast.LENGTH_LONG).show();
                        break;
                    case "servicio":
                        intent = new Intent(context, ServicioActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // serviceActive is set before ServicioActivity starts, so the new screen
                        // sees an active service from its first moment.
                        SessionData.serviceActive = true;
                        context.startActivity(intent);
                        break;
                    case "historialhide":
                        appTask.execute(new String[]{"historial"});
                        break;
                    case "cancelar":
                        // On a successful cancel, the reason and chosen tags are reset. context
                        // must be a ServicioActivity here, or the cast throws ClassCastException.
                        SessionData.cancelReason = "";
                        SessionData.selectedTagList = new ArrayList<>();
                        if (!SessionData.serverMessage.equals(""))
                            Toast.makeText(context, SessionData.serverMessage, Toast.LENGTH_LONG).show();
                        ((ServicioActivity) context).finish();
                        break;
                    case "finalizar":
                        // On finish, the service, driver and ride flags are cleared and the ride
                        // counter is reset before the screen closes.
                        SessionData.selectedTagList = new ArrayList<>();
                        SessionData.driverAssigned = false;
                        SessionData.serviceActive = false;
                        SessionData.rideInProgress = false;
                        SessionData.rideCounter = 0;
                        ((ServicioActivity) context).finish();
                        if (!SessionData.serverMessage.equals(""))
                            Toast.makeText(context, SessionData.serverMessage, Toast.LENGTH_LONG).show();
                        break;
                    case "tarifa":
                        // Sent only after the "tarifa" branch of sendRequest has filled the fare
                        // fields.
                        context.sendBroadcast(tarifaIntent);
                        break;
                    case "favoritos":
                        intent = new Intent(context, FavoriteActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        break;
                    case "historial":
                        intent = new Intent(context, HistorialActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        break;
                    default:
                        break;
                }
            } else if (result.equals("ERROR")) {
                // Most endpoints just show the server message. Only "cancelar" also closes the
                // screen, and only "updateprofile" uses a dialog.
                switch (endpoint) {
                    case "login":
                    case "pruebafirma":
                    case "restaurarcuenta":
                    case "favoritoborrar":
                    case "logout":
                    case "editarperfil":
                    case "servicio":
                    case "finalizar":
                    case "ubicaciontaxi":
                    case "reasignarservicio":
                    case "favoritos":
                    case "tarifa":
                    case "historial":
                    case "historialhide":
                    case "calificar":
                        Toast.makeText(context, SessionData.serverMessage, Toast.LENGTH_LONG).show();
                        break;
                    case "cancelar":
                        Toast.makeText(context, SessionData.serverMessage, Toast.LENGTH_LONG).show();
                        ((ServicioActivity) context).finish();
                        break;
                    case "updateprofile":
                        showResultDialog(SessionData.serverMessage);
                        break;
                }

                // Runs after the switch for every endpoint, so a version rejection always brings
                // up the update dialog.
                if (SessionData.serverMessage.equals("VERSION NO VALIDA"))
                    showResultDialog(SessionData.serverMessage);
            }

        } else {
            Toast.makeText(context, "No fue posible la comunicación." + String.valueOf(responseCode), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * The context is used for dialogs, preferences, broadcasts, activity starts and, for
     * "cancelar"/"finalizar", casting to ServicioActivity. The spinner can be cancelled with the
     * back key, but that does not stop the request.
     */
    public ServerRequestTask(Context con) {
        this.context = con;
        progressDialog = new ProgressDialog(con);
        progressDialog.setMessage("Un momento por favor..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // copyOf into String[] throws ArrayStoreException if any param is not a String.
        return sendRequest(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object result) {
        // The result is always the String returned by sendRequest.
        handleResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The timestamp is set here, before the background step, so the "date" header and the
        // signature use the same value.
        SessionData.requestDate = currentTimestamp();
        tarifaIntent = new Intent("consultartarifa");
        verifyIntent = new Intent("verifyphone");
        try {
            // If signing throws, signature keeps its previous value, which is the field's initial
            // value on a new task.
            signature = buildSignature(SessionData.SIGNING_SECRET, SessionData.requestDate, SessionData.userUid, SessionData.fcmToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The spinner is shown only when SessionData.showSpinner is true.
        if (SessionData.showSpinner)
            progressDialog.show();
    }
}
