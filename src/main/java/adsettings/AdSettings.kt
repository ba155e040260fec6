/*
 * Holds each setting in its own volatile field, so a value written on one thread is seen by the
 * next reader without locking. No lock ties the setters together, so a batch of values set one
 * after another becomes visible one field at a time. Every field starts at false, zero, an empty
 * string or an empty list until its setter runs, and each setter simply replaces the value.
 */
package adsettings

/**
 * The global settings of the app's in-house ad SDK, which is not served: the app's startup copies
 * its feature and experiment values in here (MiteZaProductParamsStartup) and the SDK would read them.
 */
object AdSettings {

    @Volatile
    private var creativesRequestTimeoutMillis: Long = 0L
    @Volatile
    private var biddingExperimentWaterfallTimeoutMillis: Long = 0L
    @Volatile
    private var bannerEnabled: Boolean = false
    @Volatile
    private var maxImageSize: Long = 0L
    /**
     * Starts as an empty list, so a reader sees no retry times until setRetryTimeArrayInMillis
     * runs.
     */
    @Volatile
    private var retryTimeArrayInMillis: List<Long> = emptyList()
    @Volatile
    private var inHouseNativeAllowed: Boolean = false
    @Volatile
    private var autoplayEnabled: Boolean = false
    @Volatile
    private var nativeAdsEnabled: Boolean = false
    @Volatile
    private var bannerRequestEnabled: Boolean = false
    @Volatile
    private var maxInComments: Boolean = false
    @Volatile
    private var inHouseBannerMediationAllowed: Boolean = false
    @Volatile
    private var interstitialEnabled: Boolean = false
    /**
     * prebidOnly and prebidEnabled are separate flags; setting one leaves the other as it was.
     */
    @Volatile
    private var prebidOnly: Boolean = false
    @Volatile
    private var prebidEnabled: Boolean = false
    @Volatile
    private var facebookEnabled: Boolean = false
    @Volatile
    private var userAgentMatchEnabled: Boolean = false
    @Volatile
    private var accountId: String = ""
    /**
     * Holds a function rather than a token string, so what it returns is decided when it is
     * called, not when it is stored; null until a provider is set.
     */
    @Volatile
    private var facebookBiddingTokenProvider: (() -> String?)? = null
    /**
     * Nullable, unlike the string settings here, which default to an empty string.
     */
    @Volatile
    private var facebookAdapterClass: String? = null
    @Volatile
    private var facebookBiddingEnabled: Boolean = false
    @Volatile
    private var bitrateLow: Long = 0L
    @Volatile
    private var bitrateHigh: Long = 0L
    @Volatile
    private var maxVideoSizeBytes: Long = 0L
    @Volatile
    private var playerEnabled: Boolean = false
    @Volatile
    private var interstitialParamsEnabled: Boolean = false
    @Volatile
    private var rewardedEnabled: Boolean = false
    /**
     * sdkVersion, appId, deviceModel and mraidVersions start empty, and each setter accepts any
     * string, an empty one included.
     */
    @Volatile
    private var sdkVersion: String = ""
    @Volatile
    private var appId: String = ""
    @Volatile
    private var deviceModel: String = ""
    @Volatile
    private var mraidVersions: String = ""

    /**
     * Each setter is a single volatile write with no range check, so zero or negative values are
     * stored as given.
     */
    fun setCreativesRequestTimeoutMillis(value: Long) {
        creativesRequestTimeoutMillis = value
    }

    fun setBiddingExperimentWaterfallTimeoutMillis(value: Long) {
        biddingExperimentWaterfallTimeoutMillis = value
    }

    fun setBannerEnabled(value: Boolean) {
        bannerEnabled = value
    }

    fun setMaxImageSize(value: Long) {
        maxImageSize = value
    }

    /**
     * Stores the list reference it is given, so later changes a caller makes to a mutable list it
     * passed show through here.
     */
    fun setRetryTimeArrayInMillis(value: List<Long>) {
        retryTimeArrayInMillis = value
    }

    fun setInHouseNativeAllowed(value: Boolean) {
        inHouseNativeAllowed = value
    }

    fun setAutoplayEnabled(value: Boolean) {
        autoplayEnabled = value
    }

    fun setNativeAdsEnabled(value: Boolean) {
        nativeAdsEnabled = value
    }

    fun setBannerRequestEnabled(value: Boolean) {
        bannerRequestEnabled = value
    }

    fun setMaxInComments(value: Boolean) {
        maxInComments = value
    }

    fun setInHouseBannerMediationAllowed(value: Boolean) {
        inHouseBannerMediationAllowed = value
    }

    fun setInterstitialEnabled(value: Boolean) {
        interstitialEnabled = value
    }

    fun setPrebidOnly(value: Boolean) {
        prebidOnly = value
    }

    fun setPrebidEnabled(value: Boolean) {
        prebidEnabled = value
    }

    fun setFacebookEnabled(value: Boolean) {
        facebookEnabled = value
    }

    fun setUserAgentMatchEnabled(value: Boolean) {
        userAgentMatchEnabled = value
    }

    fun setAccountId(value: String) {
        accountId = value
    }

    /**
     * Takes a non-null function, so once a provider is set this setter cannot put the field back
     * to null.
     */
    fun setFacebookBiddingTokenProvider(value: (() -> String?)) {
        facebookBiddingTokenProvider = value
    }

    /**
     * Passing null clears the adapter class name again.
     */
    fun setFacebookAdapterClass(value: String?) {
        facebookAdapterClass = value
    }

    fun setFacebookBiddingEnabled(value: Boolean) {
        facebookBiddingEnabled = value
    }

    fun setBitrateLow(value: Long) {
        bitrateLow = value
    }

    fun setBitrateHigh(value: Long) {
        bitrateHigh = value
    }

    fun setMaxVideoSizeBytes(value: Long) {
        maxVideoSizeBytes = value
    }

    fun setPlayerEnabled(value: Boolean) {
        playerEnabled = value
    }

    fun setInterstitialParamsEnabled(value: Boolean) {
        interstitialParamsEnabled = value
    }

    fun setRewardedEnabled(value: Boolean) {
        rewardedEnabled = value
    }

    fun setSdkVersion(value: String) {
        sdkVersion = value
    }

    fun setAppId(value: String) {
        appId = value
    }

    fun setDeviceModel(value: String) {
        deviceModel = value
    }

    fun setMraidVersions(value: String) {
        mraidVersions = value
    }
}
