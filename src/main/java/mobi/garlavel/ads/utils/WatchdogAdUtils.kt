/*
 * Classifies intents so that ad-driven navigation can be told apart from ordinary app navigation.
 * checkIfIntentShady is the entry point. It runs a fixed sequence of checks and returns an
 * IntentStatus: launcher and no-recent-ad cases first, then ad component class names, then
 * browsable actions, then URL keywords. getUrlFromIntent and isAdWebView can be used on their own.
 * All state is immutable lists of package prefixes and activity class names.
 */
package mobi.garlavel.ads.utils

import android.content.Intent
import android.text.TextUtils
import com.mopub.common.VisibleForTesting
import java.util.Locale

object WatchdogAdUtils {
    /**
     * Package prefixes are matched with startsWith against the lowercased component class name, so
     * they must stay lowercase.
     */
    private val adPackageNames = listOf(
        "com.inmobi",
        "com.google.android.gms.ads",
        "com.smaato",
        "com.verizon.ads",
        "com.amazon.device.ads",
        "com.fyber.inneractive",
        "com.mopub.mobileads",
        "com.mopub.common",
        "com.facebook",
        "com.my.target"
    )
    @VisibleForTesting
    const val INNERACTIVE_URL_KEY = "extra_url"
    @VisibleForTesting
    val adPackages: List<String>
        get() = adPackageNames
    /**
     * Full activity class names for isAdWebView, which needs an exact, case-sensitive match.
     */
    private val adActivityNames = listOf(
        "com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity",
        "com.mopub.common.MoPubBrowser",
        "com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity",
        "com.my.target.common.MyTargetActivity",
        "com.verizon.ads.webview.MRAIDExpandedActivity"
    )

    @JvmStatic
    private fun isAdComponent(intent: Intent): Boolean {
        // This extra marks the intent as ad-related whatever its target component is.
        if (intent.hasExtra("mopub-dsp-creative-id")) {
            return true
        }
        val name = intent.component?.className?.lowercase(Locale.getDefault())
        if (name.isNullOrEmpty()) {
            return false
        }
        // For example, "com.facebook.ads.AudienceNetworkActivity" is lowercased to
        // "com.facebook.ads.audiencenetworkactivity" and matches the "com.facebook" prefix.
        return adPackageNames.any(name::startsWith)
    }

    @JvmStatic
    fun isAdWebView(className: String): Boolean {
        return adActivityNames.contains(className)
    }

    @JvmStatic
    private fun isBrowsableIntent(intent: Intent): Boolean {
        val action = intent.action
        return !TextUtils.isEmpty(action) && (action == Intent.ACTION_VIEW || action == Intent.ACTION_WEB_SEARCH || action == Intent.ACTION_CHOOSER)
    }

    @JvmStatic
    private fun isLauncherIntent(intent: Intent): Boolean {
        val action = intent.action
        // An intent counts as a launcher intent only if it has ACTION_MAIN and an explicit
        // component.
        return !TextUtils.isEmpty(action) && Intent.ACTION_MAIN == action && intent.component != null
    }

    @JvmStatic
    fun checkIfIntentShady(
        intent: Intent,
        fromApplication: Boolean,
        lastShownAdNet: String?
    ): IntentStatus {
        // When no ad network has been shown recently, nothing can be attributed to ads, so the
        // intent is trusted before any other check runs.
        if (lastShownAdNet.isNullOrEmpty() || isLauncherIntent(intent)) {
            return IntentStatus.TRUSTED
        }
        if (isAdComponent(intent)) {
            return IntentStatus.AD
        }
        // Intents that are not VIEW, WEB_SEARCH or CHOOSER are left UNKNOWN without looking at any
        // URL.
        if (!isBrowsableIntent(intent)) {
            return IntentStatus.UNKNOWN
        }
        val url = getUrlFromIntent(intent)
        if (url != null) {
            val lcUrl = url.lowercase(Locale.getDefault())
            if (lcUrl.contains("mopub") || lcUrl.contains("referrer") || lcUrl.contains("ref=") || lcUrl.contains(
                    "utm_source"
                ) || lcUrl.contains("utm_campaign")
            ) {
                return IntentStatus.AD
            }
        }
        // A browsable intent without ad markers stays a possible ad only if it came from the
        // application itself.
        return if (fromApplication) {
            IntentStatus.POSSIBLE_AD
        } else {
            IntentStatus.UNDECIDED
        }
    }

    @JvmStatic
    fun getUrlFromIntent(intent: Intent): String? {
        // The sources are tried in priority order: intent data first, then the "URL" extra, then
        // the extra_url key.
        return when {
            intent.data != null -> {
                intent.data.toString()
            }
            intent.hasExtra("URL") -> {
                intent.getStringExtra("URL")
            }
            intent.hasExtra(INNERACTIVE_URL_KEY) -> {
                intent.getStringExtra(INNERACTIVE_URL_KEY)
            }
            else -> {
                null
            }
        }
    }

    enum class IntentStatus {
        UNKNOWN, UNDECIDED, TRUSTED, AD, POSSIBLE_AD
    }
}
