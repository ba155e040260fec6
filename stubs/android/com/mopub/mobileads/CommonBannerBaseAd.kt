/* Stand-in for classes of the app-specific MoPub fork (com.mopub.mobileads), which the served MoPub SDK does not have: only the members the code calls. */
package com.mopub.mobileads

import android.content.Context
import android.view.View
import com.common.models.AdData
import com.mopub.mobileads.events.AdCreativeIdBundle

/** Base of the banner adapters of one network: it keeps the outcome of the last load. */
abstract class CommonBannerBaseAd {
    open val tierName: String = ""

    var isInvalidated: Boolean = false
        private set

    var loadedView: View? = null
        private set

    var loadFailure: MoPubErrorCode? = null
        private set

    var clicks: Int = 0
        private set

    abstract fun load(context: Context, adData: AdData)

    open fun getLoadingTimeout(): Long = DEFAULT_LOADING_TIMEOUT_MILLIS

    open fun getAdCreativeIdBundle(): AdCreativeIdBundle? = null

    open fun validateRequiredServerExtras(requiredServerExtras: MutableList<String>) {
    }

    open fun onInvalidate() {
        isInvalidated = true
        loadedView = null
    }

    fun failLoad(errorCode: MoPubErrorCode) {
        loadFailure = errorCode
    }

    fun notifyAdLoaded(view: View) {
        loadedView = view
    }

    fun notifyAdClicked() {
        clicks++
    }

    private companion object {
        const val DEFAULT_LOADING_TIMEOUT_MILLIS = 10_000L
    }
}
