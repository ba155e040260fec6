/*
 * Binds one achievement to a list item and shows its name, its image and a completion multiplier.
 * The image is loaded through Glide with a shared placeholder and is dimmed while the achievement
 * is locked. A tap is passed to interactions together with userId, but only for the user's own
 * achievements. unbindData clears the pending Glide request so it cannot finish on a recycled
 * view.
 */
package mobi.garlavel.achievements.list.viewbinders

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment

import co.`milavia`.bricks.extras.utils.ViewUtils

import com.bumptech.glide.Glide

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.achievements.list.AchievementsListInteractions
import mobi.garlavel.achievements.list.entities.AdapterAchievement
import mobi.garlavel.achievements.model.entities.AchievementInfo
import mobi.garlavel.achievements.model.entities.isLocked
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

/** Represents an achievement view layout initialisation and binding. ***/

class AchievementViewBinder @Inject constructor(
    context: Context, private val fragment: Fragment
) : ViewBinder<BaseControllerViewHolder, AdapterAchievement> {

    /**
     * Image alpha values for unlocked and locked achievements.
     */
    companion object {
        private const val OWNED_ACHIEVEMENT_ALPHA = 1.0f
        private const val NOT_OWNED_ACHIEVEMENT_ALPHA = 0.4f
    }

    /**
     * While this is null, clicks on achievements are ignored.
     */
    var interactions: AchievementsListInteractions? = null

    /**
     * Must be assigned before any achievement is tapped. Reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userId: String
    /**
     * Loaded once per binder and shared by all items. It is shown both when the URL is empty and
     * when Glide fails to load.
     */
    private val placeholderDrawable: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.ic_award_default)

    override fun bindData(
        viewHolder: BaseControllerViewHolder, data: AdapterAchievement
    ) {
        val typeAchievement = data.typeAchievement
        // The multiplier is shown only for repeated completions, so a count of 1 hides it and a
        // count of 3 shows it. Its text below is set either way.
        ViewUtils.setViewVisibility(
            viewHolder.containerView
                ?.findViewById(R.id.achievementMultiplier),
            typeAchievement.completeCount > 1
        )
        viewHolder.containerView
            ?.findViewById<TextView>(R.id.achievementMultiplier)!!
            .text =
                viewHolder.context.getString(
                    R.string.achievement_multiplier,
                    typeAchievement.completeCount
                )
        viewHolder.containerView
            ?.findViewById<TextView>(R.id.achievementName)!!
            .text = typeAchievement.typeAchievement.actionText
        loadImage(viewHolder, typeAchievement.imageUrl)

        // A click listener is attached only when the list shows the user's own achievements.
        if (data.isOwnUser) {
            viewHolder.view.setOnClickListener { onAchievementClicked(typeAchievement) }
        }
        // Both branches set alpha, so a recycled holder never keeps the previous item's dimming.
        if (isLocked(typeAchievement)) {
            viewHolder.containerView
                ?.findViewById<ImageView>(R.id.achievementImage)!!
                .alpha = NOT_OWNED_ACHIEVEMENT_ALPHA
        } else {
            viewHolder.containerView
                ?.findViewById<ImageView>(R.id.achievementImage)!!
                .alpha = OWNED_ACHIEVEMENT_ALPHA
        }
    }

    private fun onAchievementClicked(achievement: AchievementInfo) {
        interactions?.achievementClicked(userId, achievement)
    }

    private fun loadImage(
        viewHolder: BaseControllerViewHolder, imageUrl: String?
    ) {
        // Null and empty URLs skip Glide and show the placeholder directly.
        if (imageUrl.isNullOrEmpty()) {
            viewHolder.containerView
                ?.findViewById<ImageView>(R.id.achievementImage)!!
                .setImageDrawable(placeholderDrawable)
        } else {
            // The old image is cleared first so a recycled holder does not show it while the new
            // one loads.
            viewHolder.containerView
                ?.findViewById<ImageView>(R.id.achievementImage)!!
                .setImageDrawable(null)
            // The request is tied to the fragment's lifecycle.
            Glide.with(fragment)
                .load(imageUrl)
                .error(placeholderDrawable)
                .into(viewHolder.containerView
                    ?.findViewById<ImageView>(R.id.achievementImage)!!)
        }
    }

    override fun unbindData(viewHolder: BaseControllerViewHolder) {
        Glide.with(fragment).clear(viewHolder.containerView
            ?.findViewById<ImageView>(R.id.achievementImage)!!)
    }
}
