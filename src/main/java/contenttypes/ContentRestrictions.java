package contenttypes;

import androidx.annotation.Nullable;

import mobi.garlavel.rest.content.GarlaVel;

/**
 * Which contents are restricted: an abused content may not be acted on.
 */
public final class ContentRestrictions {

    private ContentRestrictions() {
    }

    public static boolean isRestricted(@Nullable GarlaVel content) {
        return content != null && content.isAbused();
    }
}
