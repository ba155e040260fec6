/* Stand-in for a member of the app-specific MoPub fork, which is not served (the served MoPub SDK's CustomEventNative lacks it). */
@file:JvmName("CustomEventNatives")
package com.mopub.nativeads

import com.mopub.nativeads.garlavel.NativeAdGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdSourceType
import java.util.Collections
import java.util.WeakHashMap

/**
 * Class name of the custom event that really serves the ad; a stand-in custom event serves its ads
 * itself.
 */
val CustomEventNative.realCustomEventNativeClassName: String
    get() = javaClass.name

/**
 * The creative bundle of the ad the custom event loaded: a custom event that can describe its
 * creative provides it; any other gives null.
 */
val CustomEventNative.adCreativeIdBundle: com.mopub.mobileads.events.AdCreativeIdBundle?
    get() = (this as? com.mopub.mobileads.events.AdCreativeIdBundleProvider<*>)?.get()

private val nativeAdSourceTypes: MutableMap<CustomEventNative, NativeAdSourceType> =
    Collections.synchronizedMap(WeakHashMap())

/**
 * The placement the custom event loads its ad for, as the loader that started it set it; a custom
 * event started without one loads for the gallery.
 */
var CustomEventNative.nativeAdSourceType: NativeAdSourceType
    get() = nativeAdSourceTypes[this] ?: NativeAdGallerySourceType
    set(value) {
        nativeAdSourceTypes[this] = value
    }
