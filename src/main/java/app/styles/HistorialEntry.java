/*
 * Holds one past service as the server's raw text values plus an icon resource. Several getters
 * return a field under another name (the plate as the vehicle, the neighbourhood as the street,
 * the note as the payment method), so check the mapping below before relying on a getter's name.
 * HistorialAdapter draws each entry from getIcon and getText.
 */
package app.styles;

/** One service of the "historial" answer, with the values as the server sent them. */
public class HistorialEntry {
    /**
     * Final and filled once by the constructor; nothing is parsed, so the coordinates, the status
     * and the date all stay as text.
     */
    private final String barrio, taxiPlaca, createdAt, id, telefono, sitioComun, direccion, adicional,
            complemento, longitud, latitud, taxisId, conductoresId, estado, motivoCancelado, ciudad,
            clientesAppsId;
    private final int iconResId;

    /**
     * Seventeen String parameters come before the icon, so a swapped pair compiles without error;
     * this parameter order alone decides which getter returns which value.
     */
    public HistorialEntry(String barrio, String taxiPlaca, String createdAt, String id, String telefono,
                          String sitioComun, String direccion, String adicional, String complemento,
                          String longitud, String latitud, String taxisId, String conductoresId,
                          String estado, String motivoCancelado, String ciudad, String clientesAppsId,
                          int iconResId) {
        this.barrio = barrio;
        this.taxiPlaca = taxiPlaca;
        this.createdAt = createdAt;
        this.id = id;
        this.telefono = telefono;
        this.sitioComun = sitioComun;
        this.direccion = direccion;
        this.adicional = adicional;
        this.complemento = complemento;
        this.longitud = longitud;
        this.latitud = latitud;
        this.taxisId = taxisId;
        this.conductoresId = conductoresId;
        this.estado = estado;
        this.motivoCancelado = motivoCancelado;
        this.ciudad = ciudad;
        this.clientesAppsId = clientesAppsId;
        this.iconResId = iconResId;
    }

    /** The service's id ("id"); "historialhide" and "calificar" send it as servicioid. */
    public String getServiceId() { return id; }
    /**
     * Returns the same id as getServiceId, so both getters name the same service.
     */
    public String getRequestId() { return id; }
    /** The pickup's common place name ("sitio_comun"). */
    public String getOriginStreet() { return sitioComun; }
    /** The pickup address's complement ("complemento", e.g. the apartment). */
    public String getOriginNumber() { return complemento; }
    /** The taxi's plate ("taxi_placa", as "ABC-123"). */
    public String getVehicle() { return taxiPlaca; }
    /** The service's additional note ("adicional"); the answer has no payment field of its own. */
    public String getPaymentMethod() { return adicional; }
    public String getAddress() { return direccion; }
    /** The pickup's neighbourhood ("barrio"). */
    public String getStreet() { return barrio; }
    public String getCity() { return ciudad; }
    public String getLatitude() { return latitud; }
    public String getLongitude() { return longitud; }
    /** The answer carries no driver name, so this is empty. */
    public String getDriverName() { return ""; }
    public String getDriverId() { return conductoresId; }
    /**
     * The server's raw "estado" text, returned without any check against known states.
     */
    public String getStatus() { return estado; }
    public String getCancelReason() { return motivoCancelado; }
    /**
     * The raw "created_at" text, which also forms the first line of getText.
     */
    public String getDate() { return createdAt; }
    public String getTaxiId() { return taxisId; }
    public int getIcon() { return iconResId; }

    /** The list row's text: date, then address. */
    public String getText() { return createdAt + "\n" + direccion; }
}
