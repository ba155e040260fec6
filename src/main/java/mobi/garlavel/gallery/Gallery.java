package mobi.garlavel.gallery;

/**
 * The galleries of the app.
 */
public final class Gallery {

    private Gallery() {
    }

    /**
     * The galleries opened outside the main menu; an intent carries one under
     * "intent.gallery.type", and its name names the screen to navigate to.
     */
    public enum NonMenuType {
        TYPE_MONO,
        TYPE_TAG,
        TYPE_CHANNEL,
        TYPE_GEO_NEW,
        TYPE_COMMENTS
    }
}
