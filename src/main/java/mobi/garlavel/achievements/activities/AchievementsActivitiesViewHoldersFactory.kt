package mobi.garlavel.achievements.activities

import android.view.View

import javax.inject.Inject

import mobi.garlavel.achievements.activities.achievement.ActivityNewAchievementViewBinder
import mobi.garlavel.achievements.activities.level.ActivityLevelUpViewBinder
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.gallery.FeedAdapterItem
import mobi.garlavel.gallery.common.AdapterItem
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder
import mobi.garlavel.rest.content.News

/**
 * Makes the holders of the achievement rows of the activity feed: a new achievement and a level up.
 */
class AchievementsActivitiesViewHoldersFactory @Inject constructor(
    private val newAchievementViewBinder: ActivityNewAchievementViewBinder,
    private val levelUpViewBinder: ActivityLevelUpViewBinder
) {

    fun createNewAchievementViewHolder(view: View): RecyclerViewBaseHolder<AdapterItem> =
        NewsViewHolder(view, newAchievementViewBinder)

    fun createLevelUpViewHolder(view: View): RecyclerViewBaseHolder<AdapterItem> =
        NewsViewHolder(view, levelUpViewBinder)

    /**
     * Hands the news of a feed item to its binder; items that carry no news are left unbound.
     */
    private class NewsViewHolder(
        view: View,
        private val binder: ViewBinder<BaseControllerViewHolder, News>
    ) : RecyclerViewBaseHolder<AdapterItem>(view) {

        private val viewHolder = BaseControllerViewHolder(view)

        override fun bind(item: AdapterItem, position: Int) {
            val news = (item as? FeedAdapterItem<*>)?.item as? News ?: return
            binder.bindData(viewHolder, news)
        }

        override fun onRecycle() {
            binder.unbindData(viewHolder)
        }
    }
}
