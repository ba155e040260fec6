/*
 * Keeps the achievements as a flat list of AdapterAchievement items and hands each cell to one
 * AchievementViewBinder. showAchievements replaces the whole list, onBindViewHolder binds an item,
 * and a holder is unbound when it is recycled.
 */
package mobi.garlavel.profile.about

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.achievements.list.entities.AdapterAchievement
import mobi.garlavel.achievements.list.viewbinders.AchievementViewBinder
import mobi.garlavel.achievements.model.entities.AchievementInfo
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

/**
 * The achievement grid of the profile details screen.
 */
class ProfileAboutAdapter(
    private val viewBinder: AchievementViewBinder
) : RecyclerView.Adapter<ProfileAboutAdapter.AchievementHolder>() {

    private val items = ArrayList<AdapterAchievement>()

    /**
     * Shows the achievements; false when there is none to show.
     */
    fun showAchievements(achievements: List<AchievementInfo>?, isOwnUser: Boolean): Boolean {
        items.clear()
        // A null list leaves the items empty, so the call returns false just as it does for an
        // empty list; every item carries the same isOwnUser flag.
        achievements?.mapTo(items) { AdapterAchievement(it, isOwnUser) }
        // The whole list is replaced at once, so a full refresh is signalled instead of changes to
        // single items.
        notifyDataSetChanged()
        return items.isNotEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementHolder =
        AchievementHolder(BaseControllerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_achievement, parent, false)
        ))

    override fun onBindViewHolder(holder: AchievementHolder, position: Int) {
        viewBinder.bindData(holder.viewHolder, items[position])
    }

    override fun onViewRecycled(holder: AchievementHolder) {
        viewBinder.unbindData(holder.viewHolder)
    }

    override fun getItemCount(): Int = items.size

    class AchievementHolder(val viewHolder: BaseControllerViewHolder) : RecyclerView.ViewHolder(viewHolder.view)
}
