package co.`milavia`.bricks.ads.mopub.nativead.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mopub.nativeads.ViewBinder
import com.mopub.nativeads.adCallToActionId
import com.mopub.nativeads.adIconImageId
import com.mopub.nativeads.adMainImageId
import com.mopub.nativeads.adPrivacyInformationIconImageId
import com.mopub.nativeads.adSponsoredTextId
import com.mopub.nativeads.adTextId
import com.mopub.nativeads.adTitleId

/**
 * The asset views of one rendered MoPub native ad, looked up once by the ids of the renderer's
 * binder. A view whose id the binder doesn't set, or that the layout lacks, stays null.
 */
open class BaseNativeViewHolder {

    var mainView: View? = null
    var titleView: TextView? = null
    var textView: TextView? = null
    var callToActionView: TextView? = null
    var mainImageView: ImageView? = null
    var iconImageView: ImageView? = null
    var privacyInformationIconImageView: ImageView? = null
    var sponsoredTextView: TextView? = null

    open fun fillFromBinder(view: View, binder: ViewBinder) {
        mainView = view
        titleView = view.findOptional(binder.adTitleId)
        textView = view.findOptional(binder.adTextId)
        callToActionView = view.findOptional(binder.adCallToActionId)
        mainImageView = view.findOptional(binder.adMainImageId)
        iconImageView = view.findOptional(binder.adIconImageId)
        privacyInformationIconImageView = view.findOptional(binder.adPrivacyInformationIconImageId)
        sponsoredTextView = view.findOptional(binder.adSponsoredTextId)
    }

    /** The view of the id in this ad view; null for id 0 or a layout without it. */
    fun <V : View> View.findOptional(id: Int): V? =
        if (id == 0) null else findViewById(id)
}
