/* Stand-in for members of the app-specific MoPub fork's ViewBinder and BaseNativeAd, which are not served (the served MoPub SDK keeps the binder's ids package-private and lacks the rest). */
@file:JvmName("ViewBinders")
package com.mopub.nativeads

import java.util.Collections
import java.util.WeakHashMap

/** Layout of the ad view. */
val ViewBinder.adLayoutId: Int get() = layoutId

val ViewBinder.adTitleId: Int get() = titleId

val ViewBinder.adTextId: Int get() = textId

val ViewBinder.adCallToActionId: Int get() = callToActionId

val ViewBinder.adMainImageId: Int get() = mainImageId

val ViewBinder.adIconImageId: Int get() = iconImageId

val ViewBinder.adPrivacyInformationIconImageId: Int get() = privacyInformationIconImageId

val ViewBinder.adSponsoredTextId: Int get() = sponsoredTextId

/** Ids of the extra views, by the name of the ad extra they show. */
val ViewBinder.adExtras: Map<String, Int> get() = extras

/**
 * Drawable shown when an ad's icon can't be loaded. The served binder has no way to set one, so
 * no binder has it: 0, no drawable.
 */
val ViewBinder.defaultIconImageDrawableId: Int get() = 0

private val eventNatives: MutableMap<BaseNativeAd, CustomEventNative> =
    Collections.synchronizedMap(WeakHashMap())

/** The custom event that loaded the ad, as that custom event set it; null for an ad it did not mark. */
var BaseNativeAd.eventNative: CustomEventNative?
    get() = eventNatives[this]
    set(value) {
        if (value == null) eventNatives.remove(this) else eventNatives[this] = value
    }
