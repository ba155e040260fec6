package internal;

import androidx.annotation.NonNull;

/**
 * Uncaught-exception handler that tells the SDK about the crash, then passes it to the handler
 * that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public interface CrashCallback {
        void onUncaughtException(@NonNull Throwable caughtException);

        void onReady();
    }

    private final CrashCallback callback;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(@NonNull CrashCallback callback) {
        this.callback = callback;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        try {
            callback.onUncaughtException(throwable);
        } finally {
            if (previous != null && previous != this) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
