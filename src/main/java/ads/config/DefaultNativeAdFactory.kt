package ads.config

/**
 * The native ad factory every flavor uses.
 */
object DefaultNativeAdFactory : NativeAdFactory
