package co.`milavia`.bricks.ads.native_ad

import app.ads2.NativeResourcesBuilder
import render.AdRenderer

/**
 * A kind of native ad the app can show: it sets up the resources for its layout and makes the
 * renderer that draws it. Whether the ad sits in the vertical free scroll feed is set before
 * [build].
 */
abstract class AbstractNativeAd {

    var isVerticalScrollEnabled: Boolean = false

    fun build(nativeResourceBuilder: NativeResourcesBuilder): AdRenderer<*> = buildInternal(nativeResourceBuilder)

    protected abstract fun buildInternal(nativeResourceBuilder: NativeResourcesBuilder): AdRenderer<*>
}
