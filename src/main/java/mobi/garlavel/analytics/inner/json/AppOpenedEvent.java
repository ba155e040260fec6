/*
 * Analytics event for an app launch. setProperties builds a "properties" object holding an
 * "app_opened" block and, only when push text is present, a "push" block.
 */
package mobi.garlavel.analytics.inner.json;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.analytics.inner.json.properties.AppOpenedProperty;
import mobi.garlavel.analytics.inner.json.properties.PushProperty;

public class AppOpenedEvent extends InnerStatEvent {

    @SerializedName("properties")
    public AppOpenedProperties properties;

    /**
     * Of the 22 arguments, 8 (the five source values, appTag, ringerMode and visualType) go into
     * AppOpenedProperty, and the other 14 feed PushProperty. The first and fourth PushProperty
     * arguments are always null.
     */
    public void setProperties(String source,
                              String sourceId,
                              String sourceName,
                              String sourceType,
                              String sourceUrl,
                              String pushText,
                              String pushType,
                              String cause,
                              String pushId,
                              String appTag,
                              Long featuredShowAt,
                              String contentId,
                              String issueId,
                              String issueType,
                              Boolean isFullscreen,
                              String ringerMode,
                              Boolean hasBadge,
                              String channelName,
                              Integer importance,
                              String oneSignalNotificationId,
                              String channelId,
                              String visualType
    ) {
        // A new properties object replaces any earlier one, so calling this again also drops a
        // push block set by the previous call.
        this.properties = new AppOpenedProperties();
        this.properties.appOpenedProperty = new AppOpenedProperty(
                source, sourceId, sourceName, sourceType, sourceUrl, appTag, ringerMode, visualType
        );
        // TextUtils.isEmpty treats both null and "" as empty. For example, pushText "" with
        // pushType set still leaves push null, and every push argument is discarded.
        if (!TextUtils.isEmpty(pushText)) {
            this.properties.push = new PushProperty(null, pushType, pushText, null, cause, pushId, featuredShowAt, contentId, issueId, issueType, isFullscreen, hasBadge,
                                                    channelName, importance, oneSignalNotificationId, channelId);
        }
    }

    /**
     * push stays null unless the text check above passes, so only app_opened is certain to be set
     * after setProperties.
     */
    private static class AppOpenedProperties {

        @SerializedName("app_opened")
        AppOpenedProperty appOpenedProperty;

        @SerializedName("push")
        PushProperty push;
    }

}
