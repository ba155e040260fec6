package p.haeg.adapters;

import android.util.Log;

/**
 * Log output of the adapters, under one tag.
 */
public class Logger {
    private static final String TAG = "AdAdapters";

    /**
     * A message marked verbose goes to the debug level, the others to info.
     */
    public static void log(String message, boolean verbose) {
        if (verbose) {
            Log.d(TAG, String.valueOf(message));
        } else {
            Log.i(TAG, String.valueOf(message));
        }
    }

    public static void logMessage(String message, boolean verbose) {
        log(message, verbose);
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void error(Throwable throwable) {
        logError(throwable);
    }
}
