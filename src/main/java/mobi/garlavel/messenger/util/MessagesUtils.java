/*
 * Maps a nullable MIME type string to a MessageTypeWrapper by substring tests, and each constant
 * carries a short label that getMessageType returns, null for UNDEFINED.
 */
package mobi.garlavel.messenger.util;

import androidx.annotation.Nullable;

public class MessagesUtils {

    private MessagesUtils() {

    }

    /**
     * Matching uses contains rather than equality or prefix checks, so "application/x-text" gives
     * TEXT; null, or a string matching none of the tests, gives UNDEFINED.
     */
    public static MessageTypeWrapper getMessageType(@Nullable String mimeType) {
        if (null == mimeType) {
            return MessageTypeWrapper.UNDEFINED;
        }
        // This test must stay ahead of the plain "image" test, since "image/gif" also contains
        // "image" and would otherwise give IMAGE.
        if (mimeType.contains("image/gif")) {
            return MessageTypeWrapper.GIF;
        }

        if (mimeType.contains("video")) {
            return MessageTypeWrapper.VIDEO;
        }

        if (mimeType.contains("image")) {
            return MessageTypeWrapper.IMAGE;
        }

        if (mimeType.contains("text")) {
            return MessageTypeWrapper.TEXT;
        }

        return MessageTypeWrapper.UNDEFINED;
    }

    public enum MessageTypeWrapper {
        TEXT("text"),
        IMAGE("img"),
        VIDEO("video"),
        GIF("gif"),
        /**
         * The null label is the only null one, so callers of getMessageType must handle null for
         * this constant.
         */
        UNDEFINED(null);


        @Nullable
        private final String label;

        MessageTypeWrapper(@Nullable String label) {
            this.label = label;
        }

        @Nullable
        public String getMessageType() {
            return label;
        }
    }
}
