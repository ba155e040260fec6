/*
 * Drives the tab toolbar for recommended, subscriptions and explore. bind wraps the toolbar view
 * in a view holder and sets the explore button's visibility from a criterion. It can also feed the
 * recommended notification count into the holder. Each tab click is tracked as a main menu tap and
 * then navigates. Every subscription goes into one CompositeDisposable, which unbind clears before
 * releasing the holder.
 */
package mobi.garlavel.gallery.recommended

import android.view.View
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.unreadprogress.recommended.FakeUnreadCriterion
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.NotificationCounterManager
import mobi.garlavel.main.toolbar.ToolbarMenuInteractions
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController
import mobi.garlavel.search.explore.ExploreMainPageCriterion

class RecommendedToolbarController @Inject constructor(
    private val fragment: Fragment,
    private val toolbarMenuInteractions: ToolbarMenuInteractions,
    private val innerEventsTracker: InnerEventsTracker,
    private val exploreMainPageCriterion: ExploreMainPageCriterion,
    private val fakeUnreadCriterion: FakeUnreadCriterion,
    private val notificationCounterManager: NotificationCounterManager
) : IFeaturedCollectiveTabsToolbarController {

    /**
     * Non-null only between bind and unbind.
     */
    private var holder: RecommendedToolbarViewHolder? = null
    /**
     * clear() is used on unbind rather than dispose(), so the same container can collect
     * subscriptions again on the next bind.
     */
    private val disposables = CompositeDisposable()

    override fun bind(toolbar: View) {
        val holder = RecommendedToolbarViewHolder(toolbar).also { this.holder = it }
        holder.setActiveFragment(fragment)

        holder.setExploreVisible(false)
        // The explore button is looked up directly on the container view: VISIBLE when the explore
        // main page is enabled, otherwise GONE. Both !! assertions throw if the container or the
        // button is missing.
        holder.containerView!!.findViewById<View>(R.id.tvExploreToolbarButton)!!.visibility =
            if (exploreMainPageCriterion.isExploreMainPageEnabled()) View.VISIBLE else View.GONE

        // Counters are shown only under the fake unread criterion. Updates are observed on the
        // main thread, and stream errors go to SoftAssert.
        if (fakeUnreadCriterion.isFakeUnreadEnabled) {
            holder.setCounterVisible(true)
            notificationCounterManager.countersObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ counters -> holder.onCountersUpdate(counters.recommended) },
                    { e -> SoftAssert.fail(e) })
                .addToDisposable(disposables)
        }

        // Each tab click records the tap before navigating, and the same pattern repeats for
        // subscriptions and explore.
        holder.recommendedClicks().subscribe {
            innerEventsTracker.trackMainMenuItemTapped(MainMenuItem.RECOMMENDED)
            toolbarMenuInteractions.navigateToRecommended()
        }.addToDisposable(disposables)

        holder.subsClicks().subscribe {
            innerEventsTracker.trackMainMenuItemTapped(MainMenuItem.SUBSCRIPTIONS)
            toolbarMenuInteractions.navigateToSubscriptions()
        }.addToDisposable(disposables)

        holder.exploreClicks().subscribe {
            innerEventsTracker.trackMainMenuItemTapped(MainMenuItem.EXPLORE)
            toolbarMenuInteractions.navigateToExplore()
        }.addToDisposable(disposables)
    }

    override fun unbind() {
        // Subscriptions are cancelled before the holder is unbound, so no click or counter update
        // reaches a released holder.
        disposables.clear()
        holder?.unbind()
        holder = null
    }
}
