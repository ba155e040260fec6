/*
 * Binds a level-up activity entry to a list item and opens the level-up popup when the item is
 * tapped. bindData fills the level, the title and a description in which the entry text is
 * followed by a styled relative date. A tap disables the item and calls the popup controller, then
 * observes the returned loading state with the fragment as lifecycle owner. The item is made
 * clickable again once that state stops loading, or on the next bind.
 */
package mobi.garlavel.achievements.activities.level

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import co.`milavia`.bricks.extras.utils.StringUtils

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.achievements.popups.AchievementsPopupController
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.News
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.util.GarlaVelUtils

class ActivityLevelUpViewBinder @Inject constructor(
    private val fragment: Fragment,
    private val popupController: AchievementsPopupController,
    private val authSessionManager: AuthSessionManager
) : ViewBinder<BaseControllerViewHolder, News> {

    companion object

    /**
     * The view is made unclickable before the request so repeated taps cannot start more popups.
     * ratingLevelId must be non-null, or the !! throws. If showLevelUp returns null, nothing is
     * observed and the view stays unclickable until bindData runs again.
     */
    private fun onLevelUpClicked(data: News, view: View) {
        view.isClickable = false
        popupController.showLevelUp(
            data.ratingLevelId!!,
            authSessionManager.authSession.uid,
            true,
            true
        )?.observe(fragment, Observer { onLoadingChanged(view, it) })
    }

    private fun onLoadingChanged(view: View, resource: Resource<String>?) {
        if (!Resource.isLoading(resource)) {
            view.isClickable = true
        }
    }

    /**
     * The whole relative date string is wrapped in one text appearance span, so it can be styled
     * apart from the entry text it is appended to.
     */
    private fun buildRelativeDate(holder: BaseControllerViewHolder, timestampMillis: Long): CharSequence {
        val context = holder.context
        val date = GarlaVelUtils.relativeDateString(timestampMillis, context)

        val spannableTime = SpannableStringBuilder(date)
        spannableTime.setSpan(
            TextAppearanceSpan(
                context,
                R.style.TextAppearance_GarlaVel_13_15r_w60
            ), 0, spannableTime.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return spannableTime
    }

    override fun bindData(viewHolder: BaseControllerViewHolder, data: News) {
        // Holders are recycled, so clickability is reset here in case an earlier tap left it
        // false.
        viewHolder.view.isClickable = true
        viewHolder.containerView
            ?.findViewById<TextView>(R.id.activityLevelUpLevel)!!
            .text = data.levelValue
        viewHolder.containerView
            ?.findViewById<TextView>(R.id.activityLevelUpTitle)!!
            .text = data.title
        // The "%s %s" template puts the entry text, or an empty string when it is null, before the
        // date. data.date is in seconds, so 1,700 becomes 1,700,000 ms.
        viewHolder.containerView
            ?.findViewById<TextView>(R.id.activityLevelUpDescription)!!
            .text = StringUtils.formatSpannable(
                SpannableStringBuilder("%s %s"),
                data.text ?: "",
                buildRelativeDate(viewHolder, TimeUnit.SECONDS.toMillis(data.date))
            )
        viewHolder.view.setOnClickListener { onLevelUpClicked(data, it) }
    }
}
