/*
 * Returns the reference unchanged when it is not null and throws NullPointerException otherwise,
 * with or without a message.
 */
package preconditions;

/**
 * Argument checks that fail fast with a NullPointerException.
 */
public final class Preconditions {
    /**
     * Kept private so the class holds only static checks.
     */
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
