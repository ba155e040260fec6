package mobi.garlavel.gallery.recommended

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import co.`milavia`.bricks.extras.utils.ViewUtils

import io.reactivex.Observable

import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.gallery.subscriptions.SubscriptionsFragment
import mobi.garlavel.gallery_new.recommended.NewRecommendedFragment
import mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.profile.ProfileStubFragment
import mobi.garlavel.search.explore.ExploreMainFragment
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.rx.widget.throttleClicks

/**
 * Toolbar with explore, recommended and subscriptions tabs. At most one tab is highlighted, chosen
 * from the active fragment.
 */
class RecommendedToolbarViewHolder(view: View) : NewBaseControllerViewHolder(view) {

    private val ivToolbarExploreButton: View?
        get() = containerView?.findViewById(R.id.ivToolbarExploreButton)

    private val recommendedUnreadContentCounter: TextView?
        get() = containerView?.findViewById(R.id.recommendedUnreadContentCounter)

    /**
     * Unlike the nullable lookups above, these throw via !! when containerView is null or the id
     * is absent from the layout. Every access repeats the lookup.
     */
    private val tvExploreToolbarButton: TextView
        get() = containerView?.findViewById<TextView>(R.id.tvExploreToolbarButton)!!

    private val tvRecommendedToolbarButton: View
        get() = containerView?.findViewById<View>(R.id.tvRecommendedToolbarButton)!!

    private val tvRecommendedButtonText: TextView
        get() = containerView?.findViewById<TextView>(R.id.tvRecommendedButtonText)!!

    private val tvSubsToolbarButton: TextView
        get() = containerView?.findViewById<TextView>(R.id.tvSubsToolbarButton)!!

    fun setExploreVisible(isExploreVisible: Boolean) =
        ViewUtils.setVisibility(arrayOf(ivToolbarExploreButton), isExploreVisible)

    fun setCounterVisible(isCounterVisible: Boolean) =
        ViewUtils.setVisibility(arrayOf<View?>(recommendedUnreadContentCounter), isCounterVisible)

    fun setActiveFragment(fragment: Fragment) {
        // Reset every tab first so only one stays highlighted. A fragment matching no branch
        // leaves all tabs inactive.
        setAllTabsInactive()
        when {
            fragment is ExploreMainFragment -> {
                activateTab(tvExploreToolbarButton)
            }
            fragment is RecommendedFragment || fragment is NewRecommendedFragment -> {
                // The recommended tab is split: the background goes on the container and the text
                // style on its inner label.
                activateTabPair(tvRecommendedToolbarButton, tvRecommendedButtonText)
            }
            fragment is SubscriptionsFragment || fragment is NewSubscriptionsFragment -> {
                activateTab(tvSubsToolbarButton)
            }
            // A profile stub shown in place of subscriptions still highlights the subscriptions
            // tab.
            fragment is ProfileStubFragment && fragment.stubbedMenuItem == MainMenuItem.SUBSCRIPTIONS -> {
                activateTab(tvSubsToolbarButton)
            }
        }
    }

    private fun setAllTabsInactive() {
        deactivateTab(tvExploreToolbarButton)
        deactivateTabPair(tvRecommendedToolbarButton, tvRecommendedButtonText)
        deactivateTab(tvSubsToolbarButton)
    }

    fun exploreClicks(): Observable<Unit> =
        Observable.merge(ivToolbarExploreButton!!.throttleClicks(), tvExploreToolbarButton.throttleClicks())

    fun recommendedClicks(): Observable<Unit> = tvRecommendedToolbarButton.throttleClicks()

    fun subsClicks(): Observable<Unit> = tvSubsToolbarButton.throttleClicks()

    fun onCountersUpdate(recommendedCount: Int) {
        // Throws if the counter view is missing. The text is always set, but zero or negative
        // counts hide the counter.
        recommendedUnreadContentCounter!!.text =
            GarlaVelUtils.getRoundedCounterUnreadContent(recommendedCount)
        ViewUtils.setVisibility(arrayOf<View?>(recommendedUnreadContentCounter), recommendedCount > 0)
    }

    private fun activateTabPair(view: View, textView: TextView) {
        view.setBackgroundResource(R.drawable.tab_background_active)
        textView.setTextAppearance(R.style.TextAppearance_GarlaVel_16_18b_b)
    }

    private fun activateTab(textView: TextView) {
        textView.setBackgroundResource(R.drawable.tab_background_active)
        textView.setTextAppearance(R.style.TextAppearance_GarlaVel_16_18b_b)
    }

    private fun deactivateTabPair(view: View, textView: TextView) {
        view.setBackgroundResource(R.drawable.tab_background_normal)
        textView.setTextAppearance(R.style.TextAppearance_GarlaVel_16_18b_w85)
    }

    private fun deactivateTab(textView: TextView) {
        textView.setBackgroundResource(R.drawable.tab_background_normal)
        textView.setTextAppearance(R.style.TextAppearance_GarlaVel_16_18b_w85)
    }
}
