package mobi.garlavel.gallery;

/**
 * Hears an overlay over the gallery (an intro, a popup, a dialog) being shown or hidden, so the
 * gallery can hold its own actions while it is covered.
 */
public interface OverlayVisibilityCallback {

    void onVisibilityChanged(boolean shown);
}
