/*
 * setProperties packs the crash details into a ContentProperty that holds only the content id and
 * type, plus an AppCrashedProperty, and joins them in AppCrashedProperties under properties. The
 * empty constructor lets a caller create the event first and fill it in later, and the other
 * constructor takes properties that are already built.
 */
package mobi.garlavel.analytics.inner.json;

import serialization.JsonFieldName;

import mobi.garlavel.analytics.inner.json.properties.AppCrashedProperty;
import mobi.garlavel.analytics.inner.json.properties.ContentProperty;

/**
 * A crash or an ANR of the app; only the event name tells them apart.
 */
public class AppCrashedEvent extends InnerStatEvent {

    /**
     * Public and mutable, and null until it is set through setProperties or the one-argument
     * constructor.
     */
    @JsonFieldName("properties")
    public AppCrashedProperties properties;

    public AppCrashedEvent() {
    }

    public AppCrashedEvent(AppCrashedProperties properties) {
        this.properties = properties;
    }

    /**
     * Replaces the properties with the given crash details. The WebView fields are not known on
     * this path and stay null.
     */
    public void setProperties(String type, String reason, String contentId, String contentType,
                              String lastScreenActions, String lastForegroundScreen, String screen,
                              String lastLoadingNative, String lastSuccessNative, String lastShownNative,
                              String lastLoading, String lastSuccess, String lastShown,
                              String lastLoadingNativeHB, String lastSuccessNativeHB,
                              String lastLoadingBannerHB, String lastSuccessBannerHB,
                              Boolean notAtFront, Boolean uiIsCreated,
                              Double internalStorageUsagePercentage, Long garlaVelSpaceUsed) {
        // Of the nine content fields, only the id and type are known here, so the rest stay null.
        ContentProperty content = new ContentProperty(contentId, contentType, null, null, null, null, null, null, null);
        // The arguments must follow AppCrashedProperty's constructor order, with the five nulls
        // between lastSuccessBannerHB and notAtFront.
        AppCrashedProperty crash = new AppCrashedProperty(type, reason, lastScreenActions, lastForegroundScreen, screen,
                lastLoadingNative, lastSuccessNative, lastShownNative, lastLoading, lastSuccess, lastShown,
                lastLoadingNativeHB, lastSuccessNativeHB, lastLoadingBannerHB, lastSuccessBannerHB,
                null, null, null, null, null, notAtFront, uiIsCreated, internalStorageUsagePercentage,
                garlaVelSpaceUsed);
        // A new object is built on every call, so a second call replaces the earlier details
        // entirely.
        this.properties = new AppCrashedProperties(content, crash);
    }
}
