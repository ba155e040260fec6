package co.`milavia`.bricks.ads.native_ad

import content.kind.ContentKind

/**
 * A native ad kind set up by the screen's flags before [build]: the free scroll feed, two ads in
 * one item, the fullscreen item with its layout kind, and the blurred background. Each setter
 * returns the builder, so a factory chains them and ends with build.
 */
abstract class NativeRendererBuilder : AbstractNativeAd() {

    var isDoubleNativeEnabled: Boolean = false

    var isFullscreenEnabled: Boolean = false

    var isBlurEnabled: Boolean = false

    var fullscreenLayoutType: ContentKind = ContentKind.N4

    fun verticalScrollEnabled(enabled: Boolean): NativeRendererBuilder = apply { isVerticalScrollEnabled = enabled }

    fun doubleNativeEnabled(enabled: Boolean): NativeRendererBuilder = apply { isDoubleNativeEnabled = enabled }

    fun fullscreenEnabled(enabled: Boolean): NativeRendererBuilder = apply { isFullscreenEnabled = enabled }

    fun blurEnabled(enabled: Boolean): NativeRendererBuilder = apply { isBlurEnabled = enabled }

    fun fullscreenLayoutType(kind: ContentKind): NativeRendererBuilder = apply { fullscreenLayoutType = kind }
}
