package co.`milavia`.bricks.ads.native_ad

/**
 * The VAST builders' name for [NativeRendererBuilder]: the same flags and build.
 */
typealias NativeAdRendererBuilder = NativeRendererBuilder
