/*
 * Reports ad events and errors as background requests, after a per-error-type rate check drawn
 * from remote configuration. The four trackEvent overloads fill in defaults, such as the enum name
 * as event name and an empty AdReportData, and all of them pass a null repeat key to
 * sendEventWithCallback. When a repeat key is given, it is moved to "_last" storage either when
 * the rate check rejects the event or when the request succeeds; a failed request leaves it in
 * place.
 */
package p.haeg.adapters;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appharbr.sdk.storage.AHStorage;

import org.json.JSONObject;

import java.util.Locale;

public class AdEventTracker {

    public static void trackEvent(@NonNull ErrorType errorType, String callbackName) {
        sendEventWithCallback(null, errorType, errorType.name(), callbackName, new AdReportData("", null));
    }

    public static void trackEvent(@NonNull ErrorType errorType, String callbackName, @NonNull  AdReportData reportData) {
        sendEventWithCallback(null, errorType, errorType.name(), callbackName, reportData);
    }

    public static void trackEvent(@NonNull ErrorType errorType, @NonNull String eventName,String callbackName) {
        sendEventWithCallback(null, errorType, eventName, callbackName, new AdReportData("", null));
    }

    public static void trackEvent(@NonNull ErrorType errorType, @NonNull String eventName, String callbackName, @NonNull AdReportData reportData) {
        sendEventWithCallback(null, errorType, eventName, callbackName, reportData);
    }

    /**
     * The report data is filled in place, so the caller's AdReportData object ends up carrying the
     * event name, the error type and, for a non-empty callbackName, the event value. A null or
     * empty callbackName leaves any existing event value untouched.
     */
    public static void sendEventWithCallback(String repeat, @NonNull ErrorType errorType, @NonNull String event, String callbackName, @NonNull AdReportData reportData) {
        if (!isRateAllowed(errorType)) {
            saveLastEvent(repeat);
            return;
        }
        reportData.setEventName(event);
        reportData.setErrorType(errorType);
        if (!TextUtils.isEmpty(callbackName)) {
            reportData.setEventValue(callbackName);
        }
        // Only a SUCCESS status moves the repeat key; any other status leaves storage as it was.
        AdEventCallbackRequest eventCallbackRequest = new AdEventCallbackRequest(reportData, NativeAdResponse.class, (loadStatus, error, data) -> {
            if (loadStatus == LoadStatus.SUCCESS) {
                if (!TextUtils.isEmpty(repeat)){
                    saveLastEvent(repeat);
                }
            }
        });
        AdTaskDispatcher.getInstance().enqueue(eventCallbackRequest);
    }

    // Samples reports by the configured rate for the error type; without rates everything is reported
    public static boolean isRateAllowed(@NonNull ErrorType errorType) {
        boolean allowed = true;
        JSONObject rates = RemoteConfig.instance.getConfig().getJsonObject("rates");
        if (rates.length() < 1) {
            return allowed;
        }
        // The lookup key is the enum name lowercased under Locale.ROOT, so it does not change with
        // the device language. A type missing from rates uses "default", and a missing default
        // gives 1.0. Example: rates {"default":0.25} and a type named X with no "x" key, so 0.25
        // goes to ClassChecker.isAllowed.
        Double rateValue = Double.valueOf(rates.optDouble(errorType.name().toLowerCase(Locale.ROOT), rates.optDouble("default", 1d)));
        allowed = ClassChecker.isAllowed(rateValue);
        return allowed;
    }

    // Keeps the stored value and its time under "_last" keys, then removes the original entry
    public static void saveLastEvent(String key) {
        // Null or empty keys are ignored. An absent stored value is copied as an empty string, and
        // the time is stored in epoch milliseconds.
        if (!TextUtils.isEmpty(key)) {
            AHStorage.getInstance().put(key + "_last", AHStorage.getInstance().getString(key, ""));
            AHStorage.getInstance().put(key + "_last_time", System.currentTimeMillis());
            AHStorage.getInstance().remove(key);
        }
    }

}
