/* Stand-in for members of the app-specific MoPub fork, which is not served (the served MoPub SDK's
 * CustomEventNative, MoPubCustomEventNative and NativeClickHandler lack them): page selection calls
 * for a custom event and the click-progress listener of a click handler. */
@file:JvmName("NativeAdSelections")
package com.mopub.nativeads

import java.util.Collections
import java.util.WeakHashMap

/** A custom event that reacts to its ad's page being selected or left. */
interface NativeAdSelectionListener {
    fun onNativeAdSelected()
    fun onNativeAdDeselected()
}

/** Told when a click handler shows or hides its progress while it opens a click destination. */
fun interface OnProgressVisibleListener {
    fun onProgressVisible(visible: Boolean)
}

/** The page of the custom event's ad became the selected one. */
fun CustomEventNative.onNativeAdSelected() {
    (this as? NativeAdSelectionListener)?.onNativeAdSelected()
}

/** The page of the custom event's ad is no longer the selected one. */
fun CustomEventNative.onNativeAdDeselected() {
    (this as? NativeAdSelectionListener)?.onNativeAdDeselected()
}

private val clickHandlers: MutableMap<MoPubCustomEventNative, NativeClickHandler> =
    Collections.synchronizedMap(WeakHashMap())

/** The click handler the custom event's ad opens its clicks with, once it has one. */
var MoPubCustomEventNative.nativeClickHandler: NativeClickHandler?
    get() = clickHandlers[this]
    set(value) {
        if (value == null) clickHandlers.remove(this) else clickHandlers[this] = value
    }

private val progressListeners: MutableMap<NativeClickHandler, OnProgressVisibleListener> =
    Collections.synchronizedMap(WeakHashMap())

/** Sets (or, with null, clears) the listener told about the handler's click progress. */
fun NativeClickHandler.setOnProgressVisibleListener(listener: OnProgressVisibleListener?) {
    if (listener == null) progressListeners.remove(this) else progressListeners[this] = listener
}

/** The listener told about the handler's click progress, if one is set. */
fun NativeClickHandler.getOnProgressVisibleListener(): OnProgressVisibleListener? = progressListeners[this]
