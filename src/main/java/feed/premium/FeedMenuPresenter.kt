/*
 * Wires the premium feed toolbar held by a PremiumFeedViewHolder to three actions: shuffle
 * channel, premium paywall and game center. bind builds the holder from the view and picks which
 * items to show from the hosting fragment's type and the injected criteria. Each tap handler first
 * sends an analytics event, then navigates through the toolbar interactions or the main
 * coordinator. The only state is the menu field, so taps can only arrive between bind and unbind.
 */
package feed.premium

import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsEventReporter
import app.analytics.InnerAnalyticsSender
import app.navigation.MainCoordinator
import subscriptions.SubscriptionEntryPointsCriterion
import shuffle.ShuffleChannelCriterion
import bundles.createBundle
import co.telralio.paywall.Source
import com.gnext.x.R
import toolbar.ToolbarMenuInteractions
import torvenia.TorveNiaCriterion
import mobi.garlavel.channelfeeds.ChannelFeed
import mobi.garlavel.gallery_new.NewFeaturedFragment
import paywall.nav.PaywallNavigator
import resources.ResourcesProvider

class FeedMenuPresenter(private val shuffleChannelCriterion: ShuffleChannelCriterion,
                        private val toolbarMenuInteractions: ToolbarMenuInteractions,
                        private val resourcesProvider: ResourcesProvider,
                        private val innerStat: InnerAnalyticsSender,
                        private val innerEventsTracker: AnalyticsEventReporter,
                        private val fragment: Fragment,
                        private val subscriptionEntryPointsCriterion: SubscriptionEntryPointsCriterion,
                        private val rootNavigationController: MainCoordinator,
                        private val torveNiaCriterion: TorveNiaCriterion) : FeaturedToolbarContract {

    /**
     * Null before bind and after unbind, so a second unbind call does nothing.
     */
    private var menu: PremiumFeedViewHolder? = null

    override fun bind(view: View) {
        menu = PremiumFeedViewHolder(view).apply {
            // Only the featured screen gets the game-center item; on any other fragment both of
            // its visibility flags are false.
            val isFeatured = fragment is NewFeaturedFragment
            bindShuffleChannel({ openShuffle() }, isFeatured)
            bindPremiumEntry({ openPremium() }, subscriptionEntryPointsCriterion.isEnabled(fragment))

            // The game center title is shown only when the icon is shown
            val isVisible = isFeatured && torveNiaCriterion.isEnabled()
            // The title flag is icon visibility AND not title-hidden. Example: featured, enabled,
            // title hidden gives icon true, title false; a non-featured fragment gives false,
            // false.
            bindTorveNia({ openMenu() }, isVisible, isVisible && !torveNiaCriterion.isTitleHidden())
        }
    }

    override fun unbind() {
        menu?.unbind()
        menu = null
    }

    private fun openShuffle() {
        innerStat.shuffleTapped("top")
        // Opens a ChannelFeed whose id comes from the shuffle criterion and whose title is the
        // localized shuffle menu string.
        toolbarMenuInteractions.openChannel(
                ChannelFeed(shuffleChannelCriterion.getChannelId(), resourcesProvider.getString(R.string.mainmenu_shuffle_title), false, null, true))
    }

    private fun openPremium() {
        innerEventsTracker.trackGenericEvent("Feed Premium Tapped", null)
        // Replaces the current screen with the paywall container and passes Source.FEED as its
        // source.
        rootNavigationController.replaceScreen(PaywallNavigator.createContainerScreen(Source.FEED))
    }

    private fun openMenu() {
        innerStat.gameCenterTapped("top")
        // The bundle's "opened_from" value is "top", the same placement as the analytics event
        // sent just before.
        toolbarMenuInteractions.openGameCenter(
                createBundle { withString("opened_from", "top") })
    }
}
