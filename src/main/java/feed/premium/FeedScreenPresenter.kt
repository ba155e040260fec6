/*
 * Connects the feed tab bar to navigation, analytics and the unread counter. bind creates a
 * FeedTabsViewHolder with three click callbacks and fills it from the offer manager, the current
 * counter snapshot and the hide criterion. It then keeps the featured badge updated from the
 * counter stream on the main thread. Tab taps are tracked and forwarded to the toolbar
 * interactions, and hardcodeFeedController gates the collective and subscriptions taps. unbind
 * disposes the stream and drops the view, and it should follow each bind.
 */
package feed.premium

import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsEventReporter
import appinfo.AppInfoProvider
import collective.HideCollectiveCriterion
import contenttails.ContentTailsNavigator
import assertions.Assertions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import mobi.garlavel.orm.model.Counters
import menu.MenuBackType
import mobi.garlavel.main.menu.NotificationCounterManager
import offerfeed.OfferFeedManager
import toolbar.ToolbarMenuInteractions

class FeedScreenPresenter(
    private val fragment: Fragment,
    private val notificationCounterManager: NotificationCounterManager,
    private val toolbarMenuInteractions: ToolbarMenuInteractions,
    private val innerEventsTracker: AnalyticsEventReporter,
    private val offerFeedManager: OfferFeedManager,
    private val contentTailsNavigator: ContentTailsNavigator,
    private val hardcodeFeedController: AppInfoProvider,
    private val hideCollectiveCriterion: HideCollectiveCriterion
) : FeaturedToolbarContract {

    /**
     * Holds the counters subscription made in bind. unbind clears it, and a cleared
     * CompositeDisposable still accepts new subscriptions, so the presenter can be bound again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Non-null only between bind and unbind; requireFeedView throws if the view is used outside
     * that window.
     */
    private var feedView: FeedTabsViewHolder? = null

    /**
     * Each call builds a new holder and adds a new subscription without releasing earlier ones, so
     * calls must be paired with unbind.
     */
    override fun bind(view: View) {
        val feedView = FeedTabsViewHolder(
            view,
            ::onFeaturedClicked,
            ::onCollectiveClicked,
            ::onSubscriptionsClicked
        )

        feedView.setSubsButtonText(offerFeedManager.subsButtonText())
        feedView.setFragment(fragment)
        // Seeds the badge from the current counters snapshot so it is correct before the stream
        // delivers its first value.
        feedView.setUnreadCount(notificationCounterManager.counters.featured)
        feedView.setCollectiveHidden(hideCollectiveCriterion.shouldHide())

        // Assigned before subscribing because onCountersLoaded goes through requireFeedView and
        // fails on null.
        this@FeedScreenPresenter.feedView = feedView

        notificationCounterManager
            .observeCounters()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ counters -> onCountersLoaded(counters) }, { error ->
                logSubscribeError(error)
            })
            .addTo(disposables)
    }

    override fun unbind() {
        // Disposing first stops counter callbacks before feedView is nulled, so a late emission
        // cannot reach requireFeedView without a view.
        disposables.clear()

        feedView?.unbind()
        feedView = null
    }

    private fun onFeaturedClicked() {
        innerEventsTracker.trackTabSelected(MenuBackType.FEATURED)

        toolbarMenuInteractions.showFeatured()
    }

    private fun onCollectiveClicked() {
        // When isEnabled() returns true the tap is ignored, with neither tracking nor navigation.
        if (!hardcodeFeedController.isEnabled()) {
            innerEventsTracker.trackTabSelected(MenuBackType.COLLECTIVE)

            toolbarMenuInteractions.showCollective()
        }
    }

    private fun onSubscriptionsClicked() {
        if (hardcodeFeedController.isEnabled()) {
            return
        }

        // Without subscriptions the tap opens the offer content instead of the tab, and no
        // tab-selected event is tracked on that branch.
        if (offerFeedManager.hasSubscriptions()) {
            innerEventsTracker.trackTabSelected(MenuBackType.SUBSCRIPTIONS)

            toolbarMenuInteractions.showSubscriptions()
        } else {
            // The second parameter keeps its default value
            contentTailsNavigator.open(
                offerFeedManager.offerId(),
                title = offerFeedManager.subsButtonText(),
                fromOffer = true
            )
        }
    }

    private fun onCountersLoaded(counters: Counters) {
        requireFeedView().setUnreadCount(counters.featured)
    }

    private fun logSubscribeError(error: Throwable) {
        Assertions.fail(error)
    }

    /**
     * requireNotNull throws IllegalArgumentException when feedView is null.
     */
    private fun requireFeedView(): FeedTabsViewHolder {
        return requireNotNull(feedView)
    }
}
