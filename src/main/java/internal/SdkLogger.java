/*
 * Static logging helpers that write under one fixed tag. String.valueOf turns a null message into
 * the text "null".
 */
package internal;

import android.util.Log;

/**
 * Log output of the ad-quality SDK.
 */
public final class SdkLogger {
    private static final String TAG = "RentaTia";

    private SdkLogger() {
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
