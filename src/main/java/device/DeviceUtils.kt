package device

import android.content.res.Configuration
import android.content.res.Resources

/**
 * Device facts used when requesting ads.
 */
object DeviceUtils {
    private const val TABLET_MIN_WIDTH_DP = 600

    /**
     * Delays, in milliseconds, before each new attempt to fill the native ad cache after a failed
     * load; the last one repeats.
     */
    private val retryDelays = listOf(1_000L, 3_000L, 5_000L, 25_000L, 60_000L, 300_000L)

    /**
     * True when the screen's smallest width is at least 600dp.
     */
    @JvmStatic
    fun isTablet(): Boolean {
        val configuration: Configuration = Resources.getSystem().configuration
        return configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP
    }

    @JvmStatic
    fun getRetryDelays(): List<Long> = retryDelays

    /**
     * Ad parameters the app receives at start (see the setters): the MRAID versions the app
     * renders (comma separated), the Prebid server URL and account. Empty until set.
     */
    @Volatile
    private var mraidVersions: String = ""

    @Volatile
    private var prebidServerUrl: String = ""

    @Volatile
    private var prebidAccount: String = ""

    @JvmStatic
    fun mraidSupportedVersions(): String = mraidVersions

    @JvmStatic
    fun setMraidSupportedVersions(versions: String) {
        mraidVersions = versions
    }

    @JvmStatic
    fun prebidHostUrl(): String = prebidServerUrl

    @JvmStatic
    fun setPrebidHostUrl(url: String) {
        prebidServerUrl = url
    }

    @JvmStatic
    fun prebidAccountId(): String = prebidAccount

    /**
     * The Prebid cache server that replaces the one in the bid keywords; null while none is set.
     */
    @Volatile
    private var prebidCacheHost: String? = null

    @JvmStatic
    fun getCacheHost(): String? = prebidCacheHost

    /**
     * True when ad requests are marked as debug requests; off until set.
     */
    @Volatile
    private var debugMode: Boolean = false

    @JvmStatic
    fun isDebugMode(): Boolean = debugMode

    /**
     * Facebook bidding through Prebid: whether it is on, where its buyer id comes from and the
     * class name of the ad that shows its bids (empty until set).
     */
    @Volatile
    @JvmStatic
    var isFacebookEnabled: Boolean = false

    private val facebookBuyerIdHolder = FacebookBuyerIdHolder()

    @Volatile
    private var facebookAdapter: String = ""

    @JvmStatic
    fun getFacebookBuyerIdHolder(): FacebookBuyerIdHolder = facebookBuyerIdHolder

    @JvmStatic
    fun facebookAdapterName(): String = facebookAdapter

    @JvmStatic
    fun setFacebookAdapterName(className: String) {
        facebookAdapter = className
    }

    @JvmStatic
    fun setDebugMode(enabled: Boolean) {
        debugMode = enabled
    }

    @JvmStatic
    fun setCacheHost(host: String?) {
        prebidCacheHost = host
    }

    /**
     * The app's version name (such as "4.12.1") and version code, empty until set.
     */
    @Volatile
    private var versionName: String = ""

    @Volatile
    private var versionCode: String = ""

    @JvmStatic
    fun appVersion(): String = versionName

    @JvmStatic
    fun appBuild(): String = versionCode

    @JvmStatic
    fun setAppVersion(version: String, build: String) {
        versionName = version
        versionCode = build
    }

    @JvmStatic
    fun setPrebidAccountId(accountId: String) {
        prebidAccount = accountId
    }
}
