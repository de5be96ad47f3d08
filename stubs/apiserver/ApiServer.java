// Stand-in for the app's API server (the real one can't be had here): HTTPS on this machine with the
// self-signed localhost certificate of localhost.p12 (password "changeit", also the clients' trust
// store), POST forms at /api/pasajero/v4/<endpoint> signed with the app's HMAC-SHA256 chain, JSON
// answers computed from what was sent, state in memory.
package apiserver;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.*;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiServer {
    public static final String PREFIX = "/api/pasajero/v4/", SECRET = "dev-signing-secret",
            KEYSTORE = "stubs/apiserver/localhost.p12";
    static final int BANDERAZO = 4000, PER_100_M = 100;
    /** Known endpoints and the form fields each must carry. */
    static final Map<String, String> FIELDS = Map.ofEntries(
            Map.entry("login", "nombre verified email celular clave foto os"),
            Map.entry("updateprofile", "nombre verified email celular clave foto os"),
            Map.entry("servicio", "direccion sitio_comun complemento origenlng origenlat tipo favorito propina"
                    + " direcciondestino complementodestino latlngdestino ruta valorservicio os"),
            Map.entry("reasignarservicio", "servicioid"), Map.entry("historialhide", "servicioid"),
            Map.entry("favoritoborrar", "sitioid"), Map.entry("ubicaciontaxi", "id clienteid"),
            Map.entry("cancelar", "servicioid motivo"), Map.entry("finalizar", "servicioid conductorid score comentario tags"),
            Map.entry("calificar", "servicioid taxiid conductorid score comentario"),
            Map.entry("tarifa", "sitio metros segundos origenlng origenlat"),
            Map.entry("historial", ""), Map.entry("favoritos", ""), Map.entry("pruebafirma", ""));
    static final String[] HIST = {"id", "telefono", "barrio", "sitio_comun", "direccion", "complemento", "longitud",
            "latitud", "taxis_id", "taxi_placa", "adicional", "created_at", "conductores_id", "estado", "motivo_cancelado",
            "ciudad", "clientes_apps_id"};
    static final String[] FAV = {"id", "sitio_comun", "direccion", "complemento", "origenlng", "origenlat",
            "tipovisible", "tipo", "clientes_apps_id", "created_at"};
    static final Map<String, Object> TAGS = Map.of(
            "taglistgood", List.of("Amable", "Buena conducción", "Vehículo limpio"),
            "taglistneutral", List.of("Demora", "Ruta larga"),
            "taglistbad", List.of("Grosero", "Mala conducción", "Vehículo sucio"),
            "taglistcancelasign", List.of("Demora", "El taxista no llegó", "Ya no lo necesito"),
            "taglistcancelnoasign", List.of("Demora", "Pedí otro taxi", "Ya no lo necesito"));

    private final HttpsServer http;
    private final String secret;
    private final int minVersion;
    private final Map<String, Map<String, String>> users = new HashMap<>(), services = new LinkedHashMap<>(),
            favorites = new LinkedHashMap<>();
    private int seq;
    /** The endpoints asked for, in order (what the server was sent). */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());

    /** Port 0 picks a free one; the keystore is apiserver.keystore or KEYSTORE (relative to the working directory). */
    public static ApiServer start(int port, String secret, int minVersion) throws Exception {
        return new ApiServer(port, secret, minVersion);
    }

    /** Settings from apiserver.port (8443), apiserver.secret (SECRET), apiserver.minVersion (1). */
    public static ApiServer start() throws Exception {
        return start(Integer.getInteger("apiserver.port", 8443), System.getProperty("apiserver.secret", SECRET),
                Integer.getInteger("apiserver.minVersion", 1));
    }

    public static void main(String[] args) throws Exception {
        System.out.println("API server stand-in at https://localhost:" + start().getPort() + PREFIX);
    }

    private ApiServer(int port, String secret, int minVersion) throws Exception {
        this.secret = secret;
        this.minVersion = minVersion;
        http = https(port);
        http.createContext("/", this::handle);
        http.start();
    }

    /** An HTTPS server on this machine's loopback with the localhost certificate, not yet started. */
    public static HttpsServer https(int port) throws Exception {
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("apiserver.keystore", KEYSTORE))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** What the driver's side does: sets a service's estado and its driver (plate like "ABC123"). */
    public synchronized void driver(String serviceId, String estado, String conductorId, String movil, String placa,
                                    String latitud, String longitud) {
        services.get(serviceId).putAll(Map.of("estado", estado, "conductores_id", conductorId, "taxis_id", placa,
                "movil", movil, "placa", placa, "dlat", latitud, "dlng", longitud));
    }

    /** A service as the server keeps it (its form fields, estado, driver and rating). */
    public synchronized Map<String, String> service(String id) {
        return services.get(id);
    }

    /** The hex HMAC-SHA256 chain the Authorization header carries after "signature=". */
    public static String signature(String secret, String date, String uid, String tokenfcm) throws Exception {
        return hmac(hmac(hmac(secret, date), uid), tokenfcm);
    }

    static String hmac(String key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(UTF_8), "HmacSHA256"));
        StringBuilder sb = new StringBuilder();
        for (byte b : mac.doFinal(data.getBytes(UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Map<String, Object> out;
        String path = ex.getRequestURI().getPath();
        if (!path.startsWith(PREFIX)) {
            status = 404;
            out = reply("ERROR", "RUTA NO VALIDA");
        } else if (!"POST".equals(ex.getRequestMethod())) {
            status = 405;
            out = reply("ERROR", "SOLO POST");
        } else {
            try {
                out = answer(path.substring(PREFIX.length()), ex.getRequestHeaders(), form(ex.getRequestBody()));
            } catch (Exception e) {
                out = reply("ERROR", "DATOS NO VALIDOS: " + e.getMessage());
            }
        }
        byte[] body = json(out).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private synchronized Map<String, Object> answer(String ep, Headers h, Map<String, String> f) throws Exception {
        received.add(ep);
        String uid = header(h, "uid");
        if (!("signature=" + signature(secret, header(h, "date"), uid, header(h, "tokenfcm")))
                .equalsIgnoreCase(header(h, "Authorization"))) return reply("ERROR", "FIRMA NO VALIDA");
        String v = header(h, "version").trim();
        int version = v.matches("\\d{1,9}") ? Integer.parseInt(v) : 0;
        if (version < minVersion) return reply("ERROR", "VERSION NO VALIDA");
        String need = FIELDS.get(ep);
        if (need == null) return reply("ERROR", "SERVICIO DESCONOCIDO: " + ep);
        for (String k : need.split(" ")) if (!k.isEmpty() && !f.containsKey(k)) return reply("ERROR", "FALTA EL CAMPO " + k);
        Map<String, String> u = users.computeIfAbsent(uid, k -> new HashMap<>(Map.of("id", String.valueOf(++seq))));
        String sid = f.getOrDefault("servicioid", "ubicaciontaxi".equals(ep) ? f.get("id") : null);
        Map<String, String> s = sid == null ? null : services.get(sid);
        if (sid != null && (s == null || !uid.equals(s.get("uid")))) return reply("ERROR", "SERVICIO NO ENCONTRADO");
        Map<String, Object> r = reply("OK", "");
        switch (ep) {
            case "login", "updateprofile" -> {
                for (String k : FIELDS.get(ep).split(" ")) {
                    // Blank values keep what is stored; a login never un-verifies a verified phone.
                    if (!f.get(k).isEmpty() && !(ep.equals("login") && k.equals("verified") && "1".equals(u.get(k))))
                        u.put(k, f.get(k));
                }
                Map<String, Object> perfil = new LinkedHashMap<>();
                for (String k : List.of("nombre", "email", "celular", "foto", "clave")) perfil.put(k, u.get(k));
                perfil.put("verified", "1".equals(u.get("verified")) ? "1" : "0");
                r.putAll(Map.of("msg", ep.equals("login") ? "Bienvenido" : "Perfil actualizado",
                        "lastver", Math.max(minVersion, version), "perfil", perfil));
            }
            case "servicio" -> {
                s = new HashMap<>(f);
                String id = String.valueOf(++seq), now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                s.putAll(Map.of("id", id, "uid", uid, "telefono", u.getOrDefault("celular", ""), "longitud", f.get("origenlng"),
                        "latitud", f.get("origenlat"), "clientes_apps_id", u.get("id"), "created_at", now));
                for (String k : HIST) s.putIfAbsent(k, "");
                services.put(id, s);
                driver(id, "PENDIENTE", "", "", "", "", "");
                if ("1".equals(f.get("favorito"))) {
                    Map<String, String> fav = new HashMap<>(s);
                    fav.putAll(Map.of("id", String.valueOf(++seq), "tipovisible", f.get("tipo")));
                    favorites.put(fav.get("id"), fav);
                }
                service(r, s);
            }
            case "reasignarservicio" -> {
                driver(sid, "PENDIENTE", "", "", "", "", "");
                service(r, s);
            }
            case "ubicaciontaxi" -> service(r, s);
            case "cancelar" -> {
                s.putAll(Map.of("estado", "CANCELADO", "motivo_cancelado", f.get("motivo")));
                r.put("msg", "Servicio cancelado");
            }
            case "finalizar" -> {
                s.putAll(Map.of("score", f.get("score"), "comentario", f.get("comentario"), "tags", f.get("tags"),
                        "calificado", f.get("conductorid")));
                r.put("msg", "Gracias por calificar el servicio");
            }
            case "calificar" -> {
                s.putAll(Map.of("score", f.get("score"), "comentario", f.get("comentario")));
                r.put("msg", "Gracias por calificar el servicio");
            }
            case "historialhide" -> {
                s.put("hidden", "1");
                r.put("msg", "Servicio borrado del historial");
            }
            case "historial" -> {
                List<Object> list = new ArrayList<>();
                for (Map<String, String> e : services.values()) {
                    if (!uid.equals(e.get("uid")) || e.containsKey("hidden")) continue;
                    Map<String, String> row = pick(e, HIST);
                    row.put("taxi_placa", e.get("placa"));
                    list.add(0, row);
                }
                r.put("historial", list);
            }
            case "favoritos" -> {
                List<Object> list = new ArrayList<>();
                for (Map<String, String> e : favorites.values()) if (uid.equals(e.get("uid"))) list.add(pick(e, FAV));
                r.put("favoritos", list);
            }
            case "favoritoborrar" -> {
                Map<String, String> fav = favorites.get(f.get("sitioid"));
                if (fav == null || !uid.equals(fav.get("uid"))) return reply("ERROR", "FAVORITO NO ENCONTRADO");
                favorites.remove(f.get("sitioid"));
                r.put("msg", "Favorito borrado");
            }
            case "tarifa" -> {
                int cobro = (int) Math.ceil(Double.parseDouble(f.get("metros")) / 100) * PER_100_M;
                r.putAll(Map.of("banderazo", BANDERAZO, "cobroxdistancia", cobro, "total", BANDERAZO + cobro,
                        "subtotal", Map.of("tipo", "DISTANCIA", "valor", String.valueOf(BANDERAZO + cobro)),
                        "recargos", List.of()));
            }
            default -> r.put("msg", "FIRMA VALIDA");
        }
        return r;
    }

    private static Map<String, Object> service(Map<String, Object> r, Map<String, String> s) {
        r.putAll(Map.of("id", s.get("id"), "estado", s.get("estado"), "conductorid", s.get("conductores_id"),
                "movil", s.get("movil"), "placa", s.get("placa"), "longitud", s.get("dlng"), "latitud", s.get("dlat")));
        r.putAll(TAGS);
        return r;
    }

    private static Map<String, String> pick(Map<String, String> e, String[] keys) {
        Map<String, String> row = new LinkedHashMap<>();
        for (String k : keys) row.put(k, e.getOrDefault(k, ""));
        return row;
    }

    private static Map<String, Object> reply(String code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        return r;
    }

    private static String header(Headers h, String name) {
        String v = h.getFirst(name);
        return v == null ? "" : v;
    }

    static Map<String, String> form(InputStream in) throws IOException {
        Map<String, String> f = new HashMap<>();
        for (String p : new String(in.readAllBytes(), UTF_8).split("&")) {
            int i = p.indexOf('=');
            if (!p.isEmpty()) f.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), UTF_8),
                    i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), UTF_8));
        }
        return f;
    }

    /** Maps, collections, numbers, null and strings (non-ASCII escaped, whatever the reader's charset). */
    static String json(Object o) {
        if (o == null) return "null";
        if (o instanceof Map<?, ?> m) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            m.forEach((k, v) -> j.add(json(k) + ":" + json(v)));
            return j.toString();
        }
        if (o instanceof Collection<?> c) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            c.forEach(v -> j.add(json(v)));
            return j.toString();
        }
        if (o instanceof Number) return o.toString();
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : String.valueOf(o).toCharArray())
            sb.append(ch == '"' || ch == '\\' ? "\\" + ch : ch < 32 || ch > 126 ? String.format("\\u%04x", (int) ch) : ch);
        return sb.append('"').toString();
    }
}
