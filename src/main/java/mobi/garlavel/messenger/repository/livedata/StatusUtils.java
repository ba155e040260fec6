package mobi.garlavel.messenger.repository.livedata;

import androidx.annotation.Nullable;

import mobi.garlavel.messenger.backend.errors.MessengerException;

/**
 * Reads the messenger error a failed resource carries.
 */
public final class StatusUtils {

    private StatusUtils() {
    }

    /**
     * The MessengerException of the resource, or null when it carries none.
     */
    @Nullable
    public static MessengerException getErrorExtra(@Nullable Resource<?> resource) {
        if (resource != null && resource.error instanceof MessengerException) {
            return (MessengerException) resource.error;
        }
        return null;
    }
}
