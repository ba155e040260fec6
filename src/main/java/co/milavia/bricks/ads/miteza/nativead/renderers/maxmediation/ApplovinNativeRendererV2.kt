/*
 * Renders an AppLovin MAX static native ad into a host layout. bind lets the base class bind
 * first, has the ad's loader render into the holder's MaxNativeAdView, attaches that view to the
 * root and then patches it. The patches cover rating visibility, the media aspect ratio for double
 * natives, sponsored text and default icon and title. In fullscreen mode they also set
 * call-to-action text and width per network, and blur is optional. Finally it enables
 * adjustViewBounds on every image and may push the privacy view down, while onClear recycles,
 * empties and detaches the ad view.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers.maxmediation

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible

import delegates.resourcesDelegate

import co.`milavia`.bricks.ads.miteza.ApplovinUtils
import co.`milavia`.bricks.ads.miteza.nativead.ApplovinNativeMediationAd.ApplovinStaticNativeAd
import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeRenderer
import co.`milavia`.bricks.views.ButtonEx
import co.`milavia`.bricks.views.PadRatingBar

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.miteza.native_ad.StaticNativeAd

import app.ads2.NativeResourcesBuilder

import dimens.DimenUtils

import co.`milavia`.bricks.extras.utils.ViewUtils

import logging.Logger

import nativeads.NativeAd2

import adsres.R

class ApplovinNativeRendererV2(
	nativeResourcesModelBuilder: NativeResourcesBuilder,
	private val isDoubleNative: Boolean = false,
	private val isFullscreenEnabled: Boolean = false,
	private val isBlurEnabled: Boolean = false,
	private val needResizeCTA: Boolean = true,
	private val isNeedMarginsTopPrivacyView: Boolean = false
) : BaseNativeRenderer<ApplovinStaticNativeAd, ApplovinViewHolderV2>(nativeResourcesModelBuilder) {
	
	override fun supports(nativeAd: NativeAd2): Boolean = nativeAd is ApplovinStaticNativeAd
	
	override fun bindBackground(nativeRootView: View?) {}
	
	override fun createViewHolder(view: View, nativeResourcesModelBuilder: NativeResourcesBuilder): ApplovinViewHolderV2 =
		ApplovinViewHolderV2.fromViewBinder(view, nativeResourcesModelBuilder)
	
	override fun bind(viewHolder: ApplovinViewHolderV2, nativeAd: ApplovinStaticNativeAd) {
		super.bind(viewHolder, nativeAd)
		// Without a MaxAd the whole bind after the base call is skipped, so nothing is attached
		// and no image or privacy adjustments run.
		val staticNativeAd = nativeAd.nativeAd ?: return
		// A null loader skips rendering, but the ad view is still attached and patched below.
		nativeAd.nativeAdLoader?.render(viewHolder.applovinAdView, staticNativeAd)
		
		viewHolder.let { container ->
			
			val nativeRootView = container.nativeRootView as ViewGroup
			// addView throws if the ad view still has a parent, which is why onClear detaches it.
			nativeRootView.addView(container.applovinAdView)
			updateRating(viewHolder, nativeAd)
			
			if (isDoubleNative && container.mediaContentViewId != null) {
				val mediaView = nativeRootView.findViewById<ViewGroup>(container.mediaContentViewId!!)
				// A null or NaN ratio becomes 0f; a value such as 1.91 is passed through unchanged
				// to DimenUtils.toDimensionRatio.
				val aspectRatio = staticNativeAd.nativeAd?.mediaContentAspectRatio?.takeIf { !it.isNaN() } ?: 0f
				Logger.log("ApplovinNativeRendererV2: isFullscreen = $isFullscreenEnabled, aspectRatio = $aspectRatio")
				// Throws ClassCastException if the media view is not a direct child of a
				// ConstraintLayout.
				val mediaViewLp = mediaView.layoutParams as ConstraintLayout.LayoutParams
				mediaViewLp.dimensionRatio = DimenUtils.toDimensionRatio(
					nativeRootView.context,
					aspectRatio
				)
				
				// Setting the params back makes the view request a new layout with the changed
				// ratio.
				mediaView.layoutParams = mediaViewLp
			}
			
			nativeRootView.findViewById<TextView?>(container.sponsoredTextViewId)?.let {
				it.text = container.sponsoredText
			}
			
			val iconDrawableState = staticNativeAd.nativeAd?.icon?.drawable
			// The default icon is used only when the ad has no icon drawable, no icon view and no
			// icon URI.
			if (iconDrawableState == null && staticNativeAd.nativeAd?.iconView == null && staticNativeAd.nativeAd?.icon?.uri == null) {
				// Throws if the holder has no icon view id.
				nativeRootView.findViewById<ImageView>(container.iconViewId!!).setImageDrawable(
					ContextCompat.getDrawable(
						nativeRootView.context,
						nativeResourcesModelBuilder.defaultIconRes()
					)
				)
			}
			
			// Covers both a null and an empty title.
			if (staticNativeAd.nativeAd?.title.isNullOrEmpty()) {
				nativeRootView.findViewById<TextView>(container.adTitleViewId!!).text =
					nativeResourcesModelBuilder.defaultTitle()
			}
			
			if (isFullscreenEnabled) {
				nativeRootView.handleCallToActionButton(staticNativeAd, container)
				// Resizing runs only in fullscreen mode and when needResizeCTA is set.
				if (needResizeCTA) changeButtonSizeForDifferentMediations(
					nativeRootView.context,
					staticNativeAd,
					container
				)
			}
			
			if (isBlurEnabled && container.mediaContentViewId != null) {
				val ivBlur = nativeRootView.findViewById<ViewGroup>(container.mediaContentViewId!!)
				ApplovinUtils.blurFullscreenImage(staticNativeAd, ivBlur)
			}
		}
		
		viewHolder
			.applovinAdView
			?.apply {
				// Walks the whole rendered tree, including views the loader just inflated.
				adjustViewBoundsForViews(this)
				updateMarginsTopForPrivacyIfNeed(this)
			}
	}
	
	private fun updateMarginsTopForPrivacyIfNeed(
		maxNativeAdView: MaxNativeAdView
	) {
		if (!isNeedMarginsTopPrivacyView) {
			return
		}
		
		// A tagged view keeps its left, right and bottom padding; only the top padding becomes the
		// dimension value.
		val privacyView = maxNativeAdView.findViewWithTag<View>("custom_privacy_view_tag")
		if (privacyView != null) {
			privacyView.setPadding(
				privacyView.paddingLeft,
				marginsTopPrivacyViewPx(maxNativeAdView.resources),
				privacyView.paddingRight,
				privacyView.paddingBottom,
			)
		} else {
			// No tagged view: shift the second child group when it starts with an image
			val viewGroupWrapper = (maxNativeAdView.getChildAt(1) as? ViewGroup)?.takeIf {
				(it.getChildAt(0) as? ImageView) != null
			}
			// Throws if the wrapper's layout params are not FrameLayout params.
			val flParams = viewGroupWrapper?.let {
				it.layoutParams as FrameLayout.LayoutParams
			}
			flParams?.let {
				it.topMargin = marginsTopPrivacyViewPx(maxNativeAdView.resources)
				// Reassigning the params makes the new top margin take effect.
				viewGroupWrapper?.layoutParams = it
			}
		}
	}
	
	/**
	 * Depth-first recursion; a non-group root is ignored and only ImageView instances are changed.
	 */
	private fun adjustViewBoundsForViews(container: View) {
		if (container !is ViewGroup) return
		
		container.children.forEach { childView ->
			if (childView is ImageView) {
				childView.adjustViewBounds = true
			}
			if (childView is ViewGroup) {
				adjustViewBoundsForViews(childView)
			}
		}
	}
	
	private fun ViewGroup.handleCallToActionButton(
		nativeAd: MaxAd,
		container: ApplovinViewHolderV2
	) {
		container.callToActionButtonViewId?.let {
			if (nativeAd.nativeAd?.callToAction.isNullOrEmpty()) {
				// The default text is set only when the ad's text is null or empty and the button
				// is found.
				findViewById<ButtonEx?>(it)?.text = DEFAULT_CALL_TO_ACTION
			}
		}
	}
	
	private fun changeButtonSizeForDifferentMediations(
		context: Context,
		nativeAd: MaxAd,
		container: ApplovinViewHolderV2
	) {
		container.applovinAdView?.let { maxNativeAdView ->
			val buttonView =
				maxNativeAdView.findViewById<ButtonEx>(R.id.cta_button) ?: return@let null
			val layoutParams = buttonView.layoutParams ?: return@let null
			
			// Names are matched exactly; any other network leaves the button as rendered.
			when (nativeAd.networkName) {
				BIGO_NETWORK_NAME, ADMOB_NATIVE_NETWORK_NAME,
				GAM_NETWORK_NAME, ADMOB_NETWORK_NAME -> {
					// Smart-casts the params for horizontalBias and throws if they are not
					// ConstraintLayout params.
					layoutParams as ConstraintLayout.LayoutParams
					layoutParams.apply {
						width = DimenUtils.dpToPx(context, MEDIUM_BUTTON_SIZE_DP)
						// Bias 0 pins the narrowed 164dp button to the start side of its
						// constraints.
						horizontalBias = 0f
					}
				}
				
				FACEBOOK_NETWORK_NAME -> {
					// Facebook buttons get only the width, keeping their bias; params are changed
					// in place and not set back on the button.
					layoutParams.apply {
						width = DimenUtils.dpToPx(context, MEDIUM_BUTTON_SIZE_DP)
					}
				}
			}
		}
	}
	
	private fun updateRating(viewHolder: ApplovinViewHolderV2, nativeAd: StaticNativeAd) {
		viewHolder.ratingBarViewId?.let { ratingBarId ->
			viewHolder.nativeRootView?.findViewById<PadRatingBar>(ratingBarId)
				?.let { ratingBar ->
					val rating = nativeAd.starRating?.toFloat() ?: 0f
					// A rating of 4.5 shows the bar at 4.5; a null or zero rating hides it.
					if (rating > 0) {
						ratingBar.isVisible = true
						ratingBar.rating = rating
					} else {
						ratingBar.isVisible = false
					}
				}
		}
	}
	
	override fun onClear(view: View, nativeAd: NativeAd2) {
		super.onClear(view, nativeAd)
		
		getViewHolder(view).also { container ->
			container.applovinAdView?.recycle()
			container.applovinAdView?.removeAllViews()
			ViewUtils.removeFromParent(container.applovinAdView)
		}
	}
	
	/**
	 * Names are compared against MaxAd.networkName in changeButtonSizeForDifferentMediations.
	 */
	private companion object {
		const val ADMOB_NATIVE_NETWORK_NAME = "Google AdMob Native"
		const val GAM_NETWORK_NAME = "Google Ad Manager Native"
		const val ADMOB_NETWORK_NAME = "Google AdMob"
		const val FACEBOOK_NETWORK_NAME = "Facebook Native"
		const val BIGO_NETWORK_NAME = "BigoAds"
		const val MEDIUM_BUTTON_SIZE_DP = 164
		const val DEFAULT_CALL_TO_ACTION = "Learn more"
	}
	
	/**
	 * Delegated value is invoked with the ad view's Resources to get the privacy top offset in
	 * pixels.
	 */
	private val marginsTopPrivacyViewPx by resourcesDelegate { resources: Resources ->
		resources.getDimensionPixelSize(R.dimen.privacy_view_margin_top)
	}
}
