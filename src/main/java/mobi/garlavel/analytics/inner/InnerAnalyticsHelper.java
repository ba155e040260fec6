/*
 * Reads and writes analytics markers carried as Intent extras: a push payload under DATA_PUSH, and
 * the deep-link share type and source under their own keys. processParamsForAnalytics copies the
 * "s" and "pid" query parameters of a deep-link Uri into the Intent, so the getters can later read
 * them back from the same Intent. markNotification and isNotificationMarked work as a pair in the
 * same way for push data.
 */
package mobi.garlavel.analytics.inner;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

import javax.inject.Inject;

public class InnerAnalyticsHelper {
    public static final String DATA_PUSH = "mobi.garlavel.analytics.inner.InnerAnalyticsHelper.DATA_PUSH";
    public static final String DEEPLINK_SHARE_SOURCE = "mobi.garlavel.analytics.inner.InnerAnalyticsHelper.intent.share.source";
    public static final String DEEPLINK_SHARE_TYPE = "mobi.garlavel.analytics.inner.InnerAnalyticsHelper.intent.share.type";

    @Inject
    public InnerAnalyticsHelper() {
    }

    @Nullable
    public String getDeeplinkParam(Intent intent) {
        return intent.getStringExtra(DEEPLINK_SHARE_TYPE);
    }

    @Nullable
    public String getDeeplinkSource(Intent intent) {
        return intent.getStringExtra(DEEPLINK_SHARE_SOURCE);
    }

    @Nullable
    public PushAnalyticsData getPushData(Intent intent) {
        return intent.getParcelableExtra(DATA_PUSH);
    }

    public boolean isNotificationMarked(@NonNull Intent intent) {
        // The extras are unparcelled with this class loader, so the custom Parcelable
        // PushAnalyticsData can be loaded when hasExtra forces the Bundle to unparcel.
        intent.setExtrasClassLoader(PushAnalyticsData.class.getClassLoader());
        return intent.hasExtra(DATA_PUSH);
    }

    public void markNotification(@NonNull Intent intent, PushAnalyticsData pushAnalyticsData) {
        intent.putExtra(DATA_PUSH, pushAnalyticsData);
    }

    public void processParamsForAnalytics(@Nullable Intent intent, @NonNull Uri uri) {
        // A null intent makes this method do nothing, and the Uri is not read at all.
        if (intent == null) {
            return;
        }
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        // Only parameters that are present get copied, so a missing one leaves any earlier extra
        // in place. A repeated parameter contributes only its first value.
        if (queryParameterNames.contains("s")) {
            putDeeplinkParam(intent, uri.getQueryParameter("s"));
        }
        if (queryParameterNames.contains("pid")) {
            putDeeplinkSource(intent, uri.getQueryParameter("pid"));
        }
    }

    public void putDeeplinkParam(Intent intent, String param) {
        intent.putExtra(DEEPLINK_SHARE_TYPE, param);
    }

    public void putDeeplinkSource(Intent intent, String source) {
        intent.putExtra(DEEPLINK_SHARE_SOURCE, source);
    }
}
