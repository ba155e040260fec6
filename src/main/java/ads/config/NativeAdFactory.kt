package ads.config

/**
 * Makes the native ads of a flavor.
 */
interface NativeAdFactory
