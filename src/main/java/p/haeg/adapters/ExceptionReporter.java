package p.haeg.adapters;

import androidx.annotation.NonNull;

/**
 * Reports an exception caught while running an ad task: it is logged, and an event of its error
 * type is tracked under the storage key, sampled like every other event.
 */
public class ExceptionReporter {
    public static final ExceptionReporter INSTANCE = new ExceptionReporter();

    public void report(@NonNull Throwable throwable, String storageKey, @NonNull ErrorType errorType, @NonNull String eventName, AdReportData reportData) {
        Logger.logError(throwable);
        AdEventTracker.sendEventWithCallback(storageKey, errorType, eventName, String.valueOf(throwable),
                reportData != null ? reportData : new AdReportData("", null));
    }
}
