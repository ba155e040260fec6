package mobi.garlavel.messenger;

/**
 * Told by MessengerOpenManager when the messenger is opened and when it is left.
 */
public interface MessengerOpenListener {

    void onMessengerOpened();

    default void onMessengerLeaved() {
    }
}
