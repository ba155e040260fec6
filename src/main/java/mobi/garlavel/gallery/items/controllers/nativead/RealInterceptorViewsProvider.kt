/*
 * Chooses which child views of a rendered native ad should intercept clicks, based on the concrete
 * ad class. provideClickInterceptors dispatches on the CustomEventNative type to a per-network
 * builder that looks up views by id, then stamps each resulting interceptor with the caller's tag.
 * Some ad types yield an empty list. An unmatched or null type triggers a soft assert and also
 * yields an empty list. When the tap overlay is enabled, the ad's class name is first shown as a
 * notification.
 */
package mobi.garlavel.gallery.items.controllers.nativead

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.note.controller.NoteController
import com.mopub.nativeads.AmazonNativeMRECBiddingAd
import com.mopub.nativeads.AmazonNativeVastBiddingAd
import com.mopub.nativeads.CustomEventNative
import com.mopub.nativeads.FacebookNativeAd
import com.mopub.nativeads.FacebookNativeBiddingAd
import com.mopub.nativeads.GoogleNativeAd
import com.mopub.nativeads.InneractiveNativeMRECAd
import com.mopub.nativeads.MoPubCustomEventNative
import com.mopub.nativeads.MoPubCustomEventVideoNative
import com.mopub.nativeads.PrebidMRECBiddingAd
import com.mopub.nativeads.SmaatoMRECBiddingAd
import com.mopub.nativeads.SmaatoNativeMRECAd
import com.mopub.nativeads.VerizonMRECBiddingAd
import mobi.garlavel.R
import mobi.garlavel.gallery.sideTapController.ClickInterceptor
import mobi.garlavel.gallery.sideTapController.InterceptArea
import mobi.garlavel.gallery.sideTapController.tapoverlay.TapOverlayManager

class RealInterceptorViewsProvider(private val tapOverlayManager: TapOverlayManager) : InterceptorViewsProvider {

    /**
     * Covers the whole media container with one interceptor. inneractiveInterceptors builds the
     * same list.
     */
    private fun mediaContainerInterceptors(view: View): List<ClickInterceptor> = listOf(
            ClickInterceptor(view.findViewById(R.id.rlMediaContainer))
    )

    private fun vastInterceptors(view: View): List<ClickInterceptor> = listOf(
            ClickInterceptor(view.findViewById(R.id.ivNativeAdPrivacyIcon)),
            ClickInterceptor(view.findViewById(R.id.mlVastAd))
    )

    private fun facebookInterceptors(view: View): List<ClickInterceptor> = listOf(
            ClickInterceptor(view.findViewById(R.id.flAdOptionsContainer)),
            ClickInterceptor(view.findViewById(R.id.bNativeAdCallToAction)),
            ClickInterceptor(view.findViewById(R.id.mvNativeAdIcon))
    )

    /**
     * Uses the same three ids as facebookInterceptors, as a separate builder for the bidding ad
     * type.
     */
    private fun facebookBiddingInterceptors(view: View): List<ClickInterceptor> = listOf(
            ClickInterceptor(view.findViewById(R.id.flAdOptionsContainer)),
            ClickInterceptor(view.findViewById(R.id.bNativeAdCallToAction)),
            ClickInterceptor(view.findViewById(R.id.mvNativeAdIcon))
    )

    /**
     * The content frame gets two interceptors, each limited by InterceptArea to a different
     * quarter of it. The trailing numbers and the null are passed to ClickInterceptor unchanged.
     */
    private fun googleInterceptors(view: View): List<ClickInterceptor> = listOf(
            ClickInterceptor(view.findViewById(R.id.bNativeAdCallToAction)),
            ClickInterceptor(view.findViewById(R.id.llNativeAdContentFrame), null, InterceptArea.TOP_END_QUARTER, 8),
            ClickInterceptor(view.findViewById(R.id.llNativeAdContentFrame), null, InterceptArea.BOTTOM_START_QUARTER, 64, 48)
    )

    private fun inneractiveInterceptors(view: View): List<ClickInterceptor> = listOf(
            ClickInterceptor(view.findViewById(R.id.rlMediaContainer))
    )

    private fun mopubInterceptors(view: View): List<ClickInterceptor> = listOf(
            ClickInterceptor(view.findViewById(R.id.ivNativeAdPrivacyIcon)),
            ClickInterceptor(view.findViewById(R.id.ivNativeAdAvatar)),
            ClickInterceptor(view.findViewById(R.id.ivNativeAdIcon)),
            ClickInterceptor(view.findViewById(R.id.tvNativeAdTitle)),
            ClickInterceptor(view.findViewById(R.id.bNativeAdCallToAction))
    )

    /**
     * Always intercepts the privacy icon, then adds at most one more: the first ImageView child of
     * mlVastAd whose layout params report equal height and width.
     */
    private fun mopubVideoInterceptors(view: View): List<ClickInterceptor> {
        val interceptors: MutableList<ClickInterceptor> = mutableListOf(
                ClickInterceptor(view.findViewById(R.id.ivNativeAdPrivacyIcon))
        )

        // Throws if mlVastAd is missing or is not a ViewGroup, since the result is cast to a
        // non-null ViewGroup.
        val videoContainer = view.findViewById<View>(R.id.mlVastAd) as ViewGroup

        for (index in 0..videoContainer.childCount) {
            val child = videoContainer.getChildAt(index)
            if (child is ImageView) {
                val params = child.layoutParams
                // The comparison is on raw layout params. A 48 by 48 icon matches, and so does a
                // child sized MATCH_PARENT in both directions, because both values are then the
                // same constant.
                if (params.height == params.width) {
                    interceptors.add(ClickInterceptor(child))
                    break
                }
            }
        }

        return interceptors
    }

    /**
     * Prebid, Smaato bidding and Verizon bidding ads get no interceptors at all.
     */
    private fun prebidInterceptors(): List<ClickInterceptor> = listOf()

    private fun smaatoBiddingInterceptors(): List<ClickInterceptor> = listOf()

    private fun smaatoInterceptors(view: View): List<ClickInterceptor> = listOf(
            ClickInterceptor(view.findViewById(R.id.ivNativeAdIcon)),
            ClickInterceptor(view.findViewById(R.id.tvNativeAdTitle)),
            ClickInterceptor(view.findViewById(R.id.rlMediaContainer))
    )

    private fun verizonInterceptors(): List<ClickInterceptor> = listOf()

    override fun provideClickInterceptors(customEventNative: CustomEventNative?,
                                          nativeAdView: View, tag: String): List<ClickInterceptor> {

        // Shows the ad class's simple name on the ad view's context, or an empty text when the ad
        // is null.
        if (tapOverlayManager.isTapOverlayEnabled) {
            NoteController.toasts().showNotification(nativeAdView.context, customEventNative?.javaClass?.kotlin?.simpleName ?: "")
        }

        // Branches are tested top to bottom and the first matching is-check wins, so a class
        // extending two listed types takes the earlier branch. A null ad matches no is-check and
        // lands in else.
        val interceptors = when (customEventNative) {
            is FacebookNativeAd -> facebookInterceptors(nativeAdView)
            is AmazonNativeMRECBiddingAd -> mediaContainerInterceptors(nativeAdView)
            is PrebidMRECBiddingAd -> prebidInterceptors()
            is AmazonNativeVastBiddingAd -> vastInterceptors(nativeAdView)
            is GoogleNativeAd -> googleInterceptors(nativeAdView)
            is SmaatoMRECBiddingAd -> smaatoBiddingInterceptors()
            is SmaatoNativeMRECAd -> smaatoInterceptors(nativeAdView)
            is VerizonMRECBiddingAd -> verizonInterceptors()
            is FacebookNativeBiddingAd -> facebookBiddingInterceptors(nativeAdView)
            is InneractiveNativeMRECAd -> inneractiveInterceptors(nativeAdView)
            is MoPubCustomEventNative -> mopubInterceptors(nativeAdView)
            is MoPubCustomEventVideoNative -> mopubVideoInterceptors(nativeAdView)
            else -> {
                SoftAssert.fail("unsupported nativeAdView $customEventNative")
                listOf<ClickInterceptor>()
            }
        }

        // Every returned interceptor carries the caller's tag, whatever tag the builders gave it.
        return interceptors.map { it.copy(tag = tag) }
    }
}
