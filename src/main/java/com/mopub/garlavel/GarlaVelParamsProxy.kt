/*
 * A process-wide singleton of mutable settings: VAST bitrate bounds and size cap, waterfall and
 * creative-request timeouts, retry delays, network account ids and feature switches. Each property
 * is @JvmStatic, so Java callers get static getters and setters, and a new value is seen by the
 * next read anywhere in the process.
 */
package com.mopub.garlavel

object GarlaVelParamsProxy {

    @JvmStatic
    var vastBitrateLow = 500L
    @JvmStatic
    var vastBitrateHigh = 1000L
    @JvmStatic
    var vastMaxVideoSizeBytes = 1024L * 1024L * 25L
    @JvmStatic
    var instantCloseForMopubFullscreen = false
    @JvmStatic
    var isVerticalFreeScrollEnabled = false
    @JvmStatic
    var isTackOnLoadEnabled = false
    @JvmStatic
    var verizonSiteId: String? = null
    @JvmStatic
    var vungleAppId: String? = null
    @JvmStatic
    var inmobiAccountId: String? = null
    @JvmStatic
    var isUnityTestModeEnabled = false
    @JvmStatic
    var waterfallLoadingTimeoutMillis = DEFAULT_TIME_MILLIS
    @JvmStatic
    var creativesRequestTimeoutMillis = DEFAULT_TIME_MILLIS
    @JvmStatic
    var isVungleABEnabled = false
    @JvmStatic
    var isVerizonABEnabled = false
    @JvmStatic
    var isInmobiABEnabled = false
    @JvmStatic
    var isBackoffDisabled = false
    /**
     * Retry delays of 1 s, 3 s, 5 s, 25 s, 1 min and 5 min.
     */
    private val defaultRetryTimeArrayMillis = listOf(1000L, 3000L, 5000L, 25000L, 60000L, 300000L)
    /**
     * Starts as the default list; assigning a new list replaces the reference.
     */
    @JvmStatic
    var retryTimeArrayMillis = defaultRetryTimeArrayMillis
    @JvmStatic
    var isAdvancedFacebookBiddingEnabled = false
    @JvmStatic
    var vastCommentsAdUnitId: String? = null
    @JvmStatic
    var isChooseOptimalBitrateEnabled = false
    @JvmStatic
    var rentaTiaProtectionEnabled = false
    @JvmStatic
    var isAutoplayInVastCommentsEnabled = false
    @JvmStatic
    var isCustomPrebidServerEnabled = false

    /**
     * As a const val it is inlined at compile time, so the properties above can use it before its
     * declaration.
     */
    private const val DEFAULT_TIME_MILLIS = 6000L
}
