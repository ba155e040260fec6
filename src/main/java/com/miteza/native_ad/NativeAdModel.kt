/*
 * Wraps a native ad as an ad model, reading its renderer, event native, tier, source and video
 * flag once at construction; the id defaults to a fresh random UUID.
 */
package com.miteza.native_ad

import java.util.UUID
import ads.AdModel
import render.AdRenderer
import ads.EventNative
import ads.ItemType

class NativeAdModel(
    private val id: UUID = UUID.randomUUID(),
    override var rendererAdType: Int,
    override val ad: NativeAd
) : AdModel {
    override val eventNative: EventNative? = ad.getBaseNativeAd()?.eventNative
    override var renderer: AdRenderer<*> = ad.getNativeAdRenderer()
    private val tierName = ad.getBaseNativeAd()?.eventNative?.tierName
    private val itemType = ItemType.NATIVE_AD_ITEM
    /**
     * The model counts as video when either the event native says so or the ad itself does.
     */
    private val isVideo: Boolean = eventNative?.isVideo == true || ad.isVideoAd()
    private val sourceTypeName = ad.getBaseNativeAd()?.eventNative?.nativeAdSourceType?.sourceId
}
