/*
 * Binds a new-achievement news row. It fills the title and description and sets a click listener.
 * A click asks the popup controller for the achievement and keeps the row unclickable until the
 * returned state stops loading, observed with the fragment as owner.
 */
package mobi.garlavel.achievements.activities.achievement

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.achievements.popups.AchievementsPopupController
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.News
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Binds a "new achievement" row of the activity feed; a tap opens the achievement's popup.
 */
class ActivityNewAchievementViewBinder @Inject constructor(
    private val fragment: Fragment,
    private val popupController: AchievementsPopupController,
    private val authSessionManager: AuthSessionManager
) : ViewBinder<BaseControllerViewHolder, News> {

    private fun onAchievementClicked(data: News, view: View) {
        // A news item without an achievement id does nothing on tap, and the row stays clickable.
        val achievementId = data.achievementId ?: return
        // Clicks stay off while the popup loads, as for the level up rows.
        view.isClickable = false
        // Shows the popup for the current session's user; the returned LiveData, if any, reports
        // the popup's load.
        popupController.showAchievement(
            achievementId,
            authSessionManager.authSession.uid,
            true,
            true,
            true,
            false
        )?.observe(fragment, Observer { onLoadingChanged(view, it) })
    }

    private fun onLoadingChanged(view: View, resource: Resource<String>?) {
        // Success and error both re-enable the row; only a loading state keeps it off.
        if (!Resource.isLoading(resource)) {
            view.isClickable = true
        }
    }

    override fun bindData(viewHolder: BaseControllerViewHolder, data: News) {
        // Reset on every bind, because a recycled row may still be unclickable from a tap on the
        // item it showed before.
        viewHolder.view.isClickable = true
        // The !! throws if the container view or this text view is missing from the layout.
        viewHolder.containerView
            ?.findViewById<TextView>(R.id.activityNewAchievementTitle)!!
            .text = data.title
        viewHolder.containerView
            ?.findViewById<TextView>(R.id.activityNewAchievementDescription)!!
            .text = data.text
        // The listener captures this item's data, so each rebind replaces it.
        viewHolder.view.setOnClickListener { onAchievementClicked(data, it) }
    }
}
