package render

/**
 * Draws one kind of native ad. The registry asks each renderer in turn whether it supports a
 * loaded ad and hands the ad to the first that does.
 */
interface AdRenderer<T> {

    /**
     * Whether this renderer can draw the ad, typically by checking its concrete type.
     */
    fun supports(nativeAd: Any): Boolean

    /**
     * Whether this renderer draws two ads side by side; such renderers are skipped when a single
     * ad needs a renderer.
     */
    fun isDoubleNativeRenderer(): Boolean = false
}
