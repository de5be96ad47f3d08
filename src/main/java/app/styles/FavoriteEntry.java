/*
 * Holds one saved place as the server's raw text values plus an icon resource. FavoriteAdapter
 * draws a row from getIcon and getText, and the other getters hand the stored fields back
 * unchanged.
 */
package app.styles;

/** One place of the "favoritos" answer, with the values as the server sent them. */
public class FavoriteEntry {
    /**
     * All fields are final and set once in the constructor, and none is parsed, so the coordinates
     * stay as text and callers must parse them themselves.
     */
    private final String id, sitioComun, direccion, complemento, origenlng, origenlat, tipovisible, tipo,
            clientesAppsId, createdAt;
    private final int iconResId;

    /**
     * Every argument but the last is a String, so the compiler won't catch two arguments passed in
     * the wrong order; callers must follow this exact parameter list.
     */
    public FavoriteEntry(String id, String sitioComun, String direccion, String complemento, String origenlng,
                         String origenlat, String tipovisible, String tipo, String clientesAppsId,
                         String createdAt, int iconResId) {
        this.id = id;
        this.sitioComun = sitioComun;
        this.direccion = direccion;
        this.complemento = complemento;
        this.origenlng = origenlng;
        this.origenlat = origenlat;
        this.tipovisible = tipovisible;
        this.tipo = tipo;
        this.clientesAppsId = clientesAppsId;
        this.createdAt = createdAt;
        this.iconResId = iconResId;
    }

    public String getId() { return id; }
    /** The place's common name ("sitio_comun"). */
    public String getOrigin() { return sitioComun; }
    /** A favourite is a pickup place: it has no destination. */
    public String getDestination() { return ""; }
    public String getAddress() { return direccion; }
    /** The type's shown label ("tipovisible"). */
    public String getReference() { return tipovisible; }
    /** The address's complement ("complemento", e.g. the apartment). */
    public String getComplement() { return complemento; }
    public String getOriginLongitude() { return origenlng; }
    public String getOriginLatitude() { return origenlat; }
    /** The service type ("tipo"), sent as "tipo" when ordering. */
    public String getServiceType() { return tipo; }
    /** When the place was saved ("created_at"). */
    public String getCreatedAt() { return createdAt; }
    /**
     * A resource id chosen by whoever built the entry; FavoriteAdapter passes it to
     * setImageResource.
     */
    public int getIcon() { return iconResId; }

    /** The list row's text: place name, then address. */
    public String getText() { return sitioComun + "\n" + direccion; }
}
