/*
 * Fills one user row with the nickname, a rounded avatar, the subscribe button state, a
 * blocked-profile marker, a verified badge, smile and subscriber counts, and the nickname colour.
 * The default avatar is resolved once per binder at construction. unbindData clears the Glide
 * request on the avatar so a recycled row does not keep loading the previous user's image.
 */
package mobi.garlavel.profile.wizard.subscribe

import android.graphics.Color

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment

import co.`milavia`.bricks.extras.utils.ViewUtils

import com.bumptech.glide.Glide

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.common.RenameSubscribeToFollowCriterion
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection
import mobi.garlavel.messenger.ui.utils.ImageLoaderUtils
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.UserDelegate
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.util.GarlaVelUtils

class UserListItemBinder @Inject constructor(
    private val fragment: Fragment,
    private val authSessionManager: AuthSessionManager,
    private val renameSubscribeToFollowCriterion: RenameSubscribeToFollowCriterion
) : ViewBinder<UserListItemViewHolder, User> {

    /**
     * requireContext throws if the fragment is not attached when the binder is built, and the !!
     * throws if the drawable cannot be resolved.
     */
    private val defaultAvatar = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.profile)!!

    override fun bindData(viewHolder: UserListItemViewHolder, data: User) {
        val context = viewHolder.view.context
        viewHolder.nickName.text = data.nick
        ImageLoaderUtils.loadRoundedImage(
            fragment,
            data.avatarUrl,
            viewHolder.avatar,
            defaultAvatar
        )

        // The activated state mirrors is_in_subscriptions.
        viewHolder.subscribeButton.isActivated = data.is_in_subscriptions

        // The button is hidden on the row of the signed-in user.
        ViewUtils.setViewVisibility(viewHolder.subscribeButton, !authSessionManager.isCurrentUser(data.id))

        // The block is shown when the user is either banned or deleted.
        ViewUtils.setViewVisibility(viewHolder.profileBlock, data.is_banned || data.is_deleted)
        ViewUtils.setViewVisibility(viewHolder.verifiedUser, data.is_verified)
        // The plural form is picked from the raw count, while the displayed number is the
        // numberShortyConvert result.
        viewHolder.smilesCount.text = context.resources.getQuantityString(
            R.plurals.activity_smile_tracker_title,
            data.num.total_smiles.toInt(),
            GarlaVelUtils.numberShortyConvert(data.num.total_smiles)
        )

        // The rename flag chooses between the followers and subscribers wording for the same
        // subscribers count.
        val countTitle = if (renameSubscribeToFollowCriterion.isRenameSubscribeToFollowEnabled) {
            R.plurals.users_list_followers_title
        } else {
            R.plurals.users_list_subscribers_title
        }
        viewHolder.subscribersCount.text = context.resources.getQuantityString(
            countTitle,
            data.num.subscribers,
            GarlaVelUtils.numberShortyConvert(data.num.subscribers.toLong())
        )

        // Users without a nickname colour fall back to white.
        val nicknameColor = UserDelegate.getNicknameColor(data) ?: Color.WHITE
        viewHolder.nickName.setTextColor(
            ColorStateListCollection.tintedWhiteSelector(nicknameColor)
        )
    }

    override fun unbindData(viewHolder: UserListItemViewHolder) {
        Glide.with(fragment).clear(viewHolder.avatar)
    }
}
