/*
 * Binds an AppLovin MAX static native ad into a view holder. It runs the base bind, lets the ad's
 * loader render the MAX ad into the holder's ad view, and attaches that view to the root. Then it
 * adjusts the result: rating visibility, media aspect ratio for double native, sponsored text,
 * default icon and title, blur, and fullscreen call-to-action tweaks. The constructor flags decide
 * which of these steps run. onClear undoes the attachment so the same ad view can be bound again.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers.miteza

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ads2.NativeResourcesBuilder
import co.`milavia`.bricks.ads.miteza.ApplovinUtils
import co.`milavia`.bricks.ads.miteza.nativead.ApplovinNativeAd
import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeRenderer
import co.`milavia`.bricks.views.ButtonEx
import co.`milavia`.bricks.views.PadRatingBar
import com.applovin.mediation.MaxAd
import com.miteza.native_ad.StaticNativeAd
import dimens.DimenHelper
import co.`milavia`.bricks.extras.utils.ViewUtils
import debuglog.DebugLog
import nativeads.NativeAd2
import applovinres.ViewIds

/**
 * isDoubleNative turns on the aspect-ratio step and isBlurEnabled turns on the blur.
 * isFullscreenEnabled turns on the default call-to-action text and the scaling. needResizeCTA is
 * read only inside the fullscreen branch.
 */
public open class ApplovinNativeRenderer(
    nativeResourcesModelBuilder: NativeResourcesBuilder,
    private val isDoubleNative: Boolean = false,
    private val isFullscreenEnabled: Boolean = false,
    private val isBlurEnabled: Boolean = false,
    private val needResizeCTA: Boolean = true,
) : BaseNativeRenderer<ApplovinNativeAd.ApplovinStaticNativeAd, ApplovinViewHolder>(
    nativeResourcesModelBuilder
) {

    override fun createViewHolder(
        view: View,
        nativeResourcesModelBuilder: NativeResourcesBuilder
    ) = ApplovinViewHolder.fromViewBinder(view, nativeResourcesModelBuilder)

    /**
     * Returns true only for ApplovinStaticNativeAd instances, so bind is typed to receive only
     * that class.
     */
    override fun supports(nativeAd: NativeAd2) = when (nativeAd) {
        is ApplovinNativeAd.ApplovinStaticNativeAd -> true
        else -> false
    }

    /**
     * Overrides the base background binding with nothing, so this renderer applies no background
     * to the root view.
     */
    override fun bindBackground(nativeRootView: View?) {
        /* no background  */
    }

    override fun bind(
        viewHolder: ApplovinViewHolder,
        nativeAd: ApplovinNativeAd.ApplovinStaticNativeAd
    ) {
        super.bind(viewHolder, nativeAd)
        // When the static ad holds no MAX ad, binding ends after the base bind and none of the
        // steps below run.
        val maxAd = nativeAd.nativeAd ?: return

        // If the ad has no loader, the render call is skipped, but the ad view is still attached
        // below.
        nativeAd.nativeAdLoader?.render(viewHolder.applovinAdView, maxAd)
        // The cast needs a ViewGroup root; any other root view throws a ClassCastException here.
        val nativeRootView = viewHolder.nativeRootView as ViewGroup
        // The ad view is rendered and attached before the rating and the fallbacks below. The
        // lookups on nativeRootView reach its children only once attached, and the defaults must
        // come after render so they are not overwritten.
        nativeRootView.addView(viewHolder.applovinAdView)
        updateRating(viewHolder, nativeAd)

        if (isDoubleNative && viewHolder.mediaContentViewId != null) {
            val mediaContentView: ViewGroup =
                nativeRootView.findViewById(viewHolder.mediaContentViewId!!)

            // A missing or NaN ratio becomes 0F before it is turned into a dimension ratio string.
            val aspectRatio = maxAd.nativeAd?.mediaContentAspectRatio?.takeUnless { it.isNaN() } ?: 0F

            DebugLog.log("ApplovinNativeRenderer: isFullscreen = $isFullscreenEnabled, aspectRatio = $aspectRatio")

            // This cast needs the media view's parent to be a ConstraintLayout. Setting
            // layoutParams again is what makes the new ratio take effect.
            val layoutParams = mediaContentView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = DimenHelper.toDimensionRatio(nativeRootView.context, aspectRatio)
            mediaContentView.layoutParams = layoutParams
        }

        // The sponsored text is set on every bind, replacing whatever the render step placed in
        // that view.
        nativeRootView.findViewById<TextView>(viewHolder.sponsoredTextViewId)
            .setText(viewHolder.sponsoredText)

        // The default icon is used only when the ad has no icon drawable, no icon URI and no icon
        // view; any one of them keeps the ad's own icon. The !! throws if the holder has no icon
        // id.
        if (maxAd.nativeAd?.icon?.drawable == null && maxAd.nativeAd?.iconView == null && maxAd.nativeAd?.icon?.uri == null) {
            nativeRootView.findViewById<ImageView>(viewHolder.iconViewId!!)
                .setImageDrawable(
                    ContextCompat.getDrawable(nativeRootView.context, nativeResourcesModelBuilder.defaultIconResId)
                )
        }

        val maxTitle = maxAd.nativeAd?.title
        // A null or empty title, such as "", is replaced by the default title; a title that is
        // only spaces is kept.
        if (maxTitle == null || maxTitle.isEmpty()) {
            val title = nativeResourcesModelBuilder.defaultTitle

            nativeRootView.findViewById<TextView>(viewHolder.adTitleViewId!!)
                .setText(title)
        }

        if (isBlurEnabled && viewHolder.mediaContentViewId != null) {
            val mediaLayout: ViewGroup =
                nativeRootView.findViewById(viewHolder.mediaContentViewId!!)

            ApplovinUtils.blurFullscreenImage(maxAd, mediaLayout)
        }

        // Fullscreen work runs in this order: default call-to-action text, then button width, then
        // scaling of the whole ad view.
        if (isFullscreenEnabled) {
            handleCallToActionButton(nativeRootView, maxAd, viewHolder)

            if (needResizeCTA) {
                val context = nativeRootView.context
                changeButtonSizeForDifferentMediations(context, maxAd, viewHolder)
            }

            viewHolder.applovinAdView?.let(ApplovinUtils::fullscreenScaleForViews)
        }
    }

    /**
     * Sets the call-to-action button width to 164 dp, looking it up by the fixed CTA_VIEW id
     * inside the ad view. Any network name not listed keeps the layout's own width.
     */
    private fun changeButtonSizeForDifferentMediations(
        context: Context,
        ad: MaxAd,
        viewHolder: ApplovinViewHolder
    ) {
        val view = viewHolder.applovinAdView?.findViewById<ButtonEx>(ViewIds.CTA_VIEW)

        view?.layoutParams?.let { params ->
            when (ad.networkName) {
                FACEBOOK_NETWORK_NAME ->
                    params.width = DimenHelper.dpToPx(context, MEDIUM_BUTTON_SIZE_DP)
                // For these networks the params must be ConstraintLayout params. A horizontal bias
                // of 0 moves the narrowed button to the start of its constraints.
                ADMOB_NETWORK_NAME,
                BIGO_NETWORK_NAME,
                ADMOB_NATIVE_NETWORK_NAME,
                GAM_NETWORK_NAME ->
                    (params as ConstraintLayout.LayoutParams).apply {
                        width = DimenHelper.dpToPx(context, MEDIUM_BUTTON_SIZE_DP)
                        horizontalBias = 0F
                    }
            }
        }
    }

    /**
     * Does nothing when the holder has no call-to-action id or no button with that id. Otherwise
     * "Learn more" is used when the ad's text is null or empty.
     */
    private fun handleCallToActionButton(
        container: ViewGroup,
        ad: MaxAd,
        viewHolder: ApplovinViewHolder
    ) {

        viewHolder.callToActionButtonViewId?.let { layoutId ->
            val ctaText = ad.nativeAd?.callToAction
            if (ctaText.isNullOrEmpty()) {
                container.findViewById<ButtonEx>(layoutId)?.run {
                    text = DEFAULT_CALL_TO_ACTION
                }
            }
        }
    }

    /**
     * A null rating becomes 0. Any rating above 0, for example 4.5, shows the bar with that value,
     * while 0 or less hides it with GONE so it takes no space.
     */
    private fun updateRating(viewHolder: ApplovinViewHolder, nativeAd: StaticNativeAd) {
        viewHolder.ratingBarViewId?.let { ratingBarViewId ->
            viewHolder.nativeRootView?.findViewById<PadRatingBar?>(ratingBarViewId)?.run {
                val starRating = nativeAd.starRating?.toFloat() ?: 0f
                if (starRating > 0) {
                    visibility = View.VISIBLE
                    setRating(starRating.toFloat())
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * The base clear runs first. Then the ad view is recycled, emptied and detached from its
     * parent. Detaching is needed because Android's addView throws when the child still has a
     * parent, and bind adds this same view again.
     */
    override fun onClear(view: View, nativeAd: NativeAd2) {
        super.onClear(view, nativeAd)
        val viewHolder = getViewHolder(view)
        viewHolder.applovinAdView?.recycle()
        viewHolder.applovinAdView?.removeAllViews()
        ViewUtils.removeFromParent(viewHolder.applovinAdView)
    }

    /**
     * Network names are compared with ad.networkName exactly, including case and spacing.
     */
    private companion object {
        const val ADMOB_NETWORK_NAME = "Google AdMob"
        const val BIGO_NETWORK_NAME = "BigoAds"
        const val ADMOB_NATIVE_NETWORK_NAME = "Google AdMob Native"
        const val FACEBOOK_NETWORK_NAME = "Facebook Native"
        const val GAM_NETWORK_NAME = "Google Ad Manager Native"
        const val DEFAULT_CALL_TO_ACTION = "Learn more"
        const val MEDIUM_BUTTON_SIZE_DP = 164
    }
}
