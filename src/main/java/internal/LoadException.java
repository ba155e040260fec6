package internal;

/**
 * Thrown when an ad can't be watched: no network, no container, or the SDK is not active.
 */
public class LoadException extends Exception {
    public LoadException(String message) {
        super(message);
    }
}
