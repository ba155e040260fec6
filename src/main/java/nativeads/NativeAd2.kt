package nativeads

/**
 * A loaded native ad, whatever network it came from. Renderers check the concrete type to pick
 * the ones they can draw.
 */
interface NativeAd2
