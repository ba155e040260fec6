package p.haeg.adapters;

/**
 * The kind of ad whose events are reported; it tells the report which data the ad carries.
 */
public enum AdEventListener {
    INTERSTITIAL_AD_JSON,
    INTERSTITIAL_VAST,
    REWARDED_AD_VAST,
    NATIVE_AD,
    UNIFIED_NATIVE_AD,
    UNIFIED_NATIVE_AD_WITH_VIDEO
}
