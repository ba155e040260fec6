// Stand-in for the ad SDK fork's WebViewUtils, which is not served: the hardware-webview switch the
// SDK applies to the web views it creates, and the installed WebView / Chrome version names.
package com.mopub.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.Nullable;

public final class WebViewUtils {
    private static final String CHROME_PACKAGE = "com.android.chrome";

    private static volatile boolean hardwareWebview;

    private WebViewUtils() {
    }

    /**
     * Chooses whether the SDK's web views keep hardware acceleration (true) or are switched to a
     * software layer.
     */
    public static void setupHardwareWebview(boolean enabled) {
        hardwareWebview = enabled;
    }

    public static boolean isHardwareWebview() {
        return hardwareWebview;
    }

    /**
     * The version name of the WebView implementation in use, or null when it can't be told.
     */
    @Nullable
    public static String getWebViewVersion(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        PackageInfo info = WebView.getCurrentWebViewPackage();
        return info == null ? null : info.versionName;
    }

    /**
     * The version name of the installed Chrome, or null when Chrome is not installed.
     */
    @Nullable
    public static String getChromeVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(CHROME_PACKAGE, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
