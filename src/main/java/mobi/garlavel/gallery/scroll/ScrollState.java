package mobi.garlavel.gallery.scroll;

/**
 * Whether the gallery pager is being scrolled (dragged or settling) or stands still.
 */
public enum ScrollState {
    ACTIVE,
    INACTIVE
}
