/*
 * Shows a premium paywall card inside the gallery and sends taps on it to the paywall screen. On
 * each bind it asks the subscription criterion which features are on, collects them into a set,
 * and builds a view holder. The holder shows only those feature rows and wires their clicks back
 * to this element. Each tap first logs an "IE Premium Tapped" event and then replaces the current
 * screen with the paywall container. An "IE Premium Viewed" event is logged whenever the element
 * becomes visible, and the holder is dropped on unbind.
 */
package mobi.garlavel.extraElements.paywall

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics.AnalyticsEventReporter
import app.gallery.GalleryItemEventListener
import app.navigation.MainCoordinator
import bm0.BaseElement
import subscription.PaidSubscriptionCriterion
import co.telralio.paywall.Source
import co.telralio.subscription.common.Feature
import com.gnext.x.R
import serialization.JsonFieldName
import viewholder.BaseViewHolder
import mobi.garlavel.gallery_new.NewGalleryFragment
import analytics.TypedEvent
import paywall.nav.PaywallNavigator
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

class PaywallElement(
    galleryViewItemEventListener: GalleryItemEventListener,
    activity: FragmentActivity,
    galleryFragment: NewGalleryFragment,
    private val innerEventsTracker: AnalyticsEventReporter,
    private val paidSubscriptionCriterion: PaidSubscriptionCriterion,
    private val rootNavigationController: MainCoordinator,
) : BaseElement(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * Non-null only between onBind and onUnbind, so a stale holder is never kept across rebinds.
     */
    private var holder: PaywallViewHolder? = null

    override fun getLayoutRes(): Int = R.layout.element_paywall

    override fun onUnbind() {
        // The holder is released before the base unbind runs, and the next onBind always creates a
        // new one.
        holder?.unbind()
        holder = null
        super.onUnbind()
    }

    override fun onBind(view: View) {
        super.onBind(view)
        // Example: if only ads and badge are enabled, the set is {ADS, BADGE}, and the holder
        // shows the featureAds and featureBadge rows and hides the other three. NICK_COLOR is
        // controlled by isGarviVoEnabled.
        val content = buildSet {
            if (paidSubscriptionCriterion.isAdsEnabled()) add(Feature.ADS)
            if (paidSubscriptionCriterion.isVideoSavingEnabled()) add(Feature.VIDEO_SAVING)
            if (paidSubscriptionCriterion.isIconEnabled()) add(Feature.ICON)
            if (paidSubscriptionCriterion.isBadgeEnabled()) add(Feature.BADGE)
            if (paidSubscriptionCriterion.isGarviVoEnabled()) add(Feature.NICK_COLOR)
        }
        // Method references route holder clicks back to this element, so the tracking and
        // navigation logic stays out of the holder.
        holder = PaywallViewHolder(view, content, ::onLearnMoreClick, ::onFeatureClick)
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        // Fires on every change to visible, so each time the card is shown again it counts as
        // another view; nothing is logged on hide.
        if (visible) innerEventsTracker.trackGenericEvent("IE Premium Viewed", null)
    }

    private fun onLearnMoreClick() {
        trackTap("learn_more")
        // Opens the paywall with no preselected feature, unlike onFeatureClick, which passes the
        // feature that was tapped.
        rootNavigationController.replaceScreen(PaywallNavigator.createContainerScreen(Source.ELEMENT))
    }

    private fun onFeatureClick(feature: Feature) {
        trackTap(feature.toAnalyticsName())
        rootNavigationController.replaceScreen(PaywallNavigator.createContainerScreen(Source.ELEMENT, feature))
    }

    /**
     * Because this is a when expression over the enum, it must cover every Feature value. Example:
     * ICON maps to "app_icon".
     */
    private fun Feature.toAnalyticsName(): String = when (this) {
        Feature.ADS -> "no_ads"
        Feature.VIDEO_SAVING -> "video_saving"
        Feature.ICON -> "app_icon"
        Feature.BADGE -> "badge"
        Feature.NICK_COLOR -> "color_nickname"
    }

    private fun trackTap(feature: String) {
        // Following the JsonFieldName annotations, a tap on the app icon row sends properties
        // shaped like {"premium":{"feature":"app_icon"}}.
        innerEventsTracker.trackTypedEvent(TypedEvent("IE Premium Tapped", PaywallProperties(Premium(feature))))
    }

    companion object;

    /**
     * All wiring happens once in init. Row visibility comes from the feature set passed in, so a
     * row hidden here stays hidden until the element is bound again.
     */
    private class PaywallViewHolder(
        view: View,
        features: Set<Feature>,
        btnClick: () -> Unit,
        featureClick: (Feature) -> Unit,
    ) : BaseViewHolder(view) {
        init {
            with(view) {
                // The !! makes a layout that lacks this id fail immediately with an exception
                // instead of silently skipping the listener.
                findViewById<View>(R.id.btnMore)!!.setOnClickListener { btnClick() }

                // Each row contains children with the same ids, tvTitle, tvDescription and ivIcon.
                // Inside apply, findViewById searches only within the row, so those ids don't
                // clash. The ads row sets no icon and keeps the one from its layout.
                findViewById<View>(R.id.featureAds)!!.apply {
                    isVisible = features.contains(Feature.ADS)
                    findViewById<TextView>(R.id.tvTitle)!!.setText(R.string.premium_paywall_feature_no_ads_title)
                    findViewById<TextView>(R.id.tvDescription)!!.setText(R.string.premium_paywall_feature_no_ads_subtitle)
                    setOnClickListener { featureClick(Feature.ADS) }
                }
                findViewById<View>(R.id.featureSaving)!!.apply {
                    isVisible = features.contains(Feature.VIDEO_SAVING)
                    findViewById<TextView>(R.id.tvTitle)!!.setText(R.string.premium_paywall_feature_video_saving_title)
                    findViewById<TextView>(R.id.tvDescription)!!.setText(R.string.premium_paywall_feature_video_saving_subtitle)
                    findViewById<ImageView>(R.id.ivIcon)!!.setImageResource(R.drawable.ic_videosaving_transparent)
                    setOnClickListener { featureClick(Feature.VIDEO_SAVING) }
                }
                findViewById<View>(R.id.featureAppIcon)!!.apply {
                    isVisible = features.contains(Feature.ICON)
                    findViewById<TextView>(R.id.tvTitle)!!.setText(R.string.premium_paywall_feature_app_icon_title)
                    findViewById<TextView>(R.id.tvDescription)!!.setText(R.string.premium_paywall_feature_app_icon_subtitle)
                    findViewById<ImageView>(R.id.ivIcon)!!.setImageResource(R.drawable.ic_customapp_transparent)
                    setOnClickListener { featureClick(Feature.ICON) }
                }
                findViewById<View>(R.id.featureBadge)!!.apply {
                    isVisible = features.contains(Feature.BADGE)
                    findViewById<TextView>(R.id.tvTitle)!!.setText(R.string.premium_paywall_feature_premium_badge_title)
                    findViewById<TextView>(R.id.tvDescription)!!.setText(R.string.premium_paywall_feature_premium_badge_subtitle)
                    findViewById<ImageView>(R.id.ivIcon)!!.setImageResource(R.drawable.ic_premiumbadge_transparent)
                    setOnClickListener { featureClick(Feature.BADGE) }
                }
                // The featureGarviVo row corresponds to the NICK_COLOR feature.
                findViewById<View>(R.id.featureGarviVo)!!.apply {
                    isVisible = features.contains(Feature.NICK_COLOR)
                    findViewById<TextView>(R.id.tvTitle)!!.setText(R.string.premium_paywall_feature_premium_colored_nick_title)
                    findViewById<TextView>(R.id.tvDescription)!!.setText(R.string.premium_paywall_feature_premium_colored_nick_subtitle)
                    findViewById<ImageView>(R.id.ivIcon)!!.setImageResource(R.drawable.ic_colored_nickname_transparent)
                    setOnClickListener { featureClick(Feature.NICK_COLOR) }
                }
            }
        }
    }

    /**
     * Wrapper object placed under the "premium" key of the event payload.
     */
    private data class PaywallProperties(
        @JsonFieldName("premium")
        val premium: Premium? = null,
    )

    /**
     * Carries the analytics name produced by toAnalyticsName.
     */
    private data class Premium(
        @JsonFieldName("feature")
        val feature: String?,
    )
}
