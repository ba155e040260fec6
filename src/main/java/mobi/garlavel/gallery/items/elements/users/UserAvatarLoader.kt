package mobi.garlavel.gallery.items.elements.users

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import mobi.garlavel.rest.content.User

/**
 * Loads a user's avatar, round, into an image view, on the user's placeholder colour. A user whose
 * avatar is not allowed (none, banned, deleted) gets only the colour.
 */
class UserAvatarLoader @Inject constructor() {

    fun loadUserAvatar(imageView: ImageView, user: User) {
        val placeholder = ColorDrawable(user.bgPlaceholder)
        if (!user.isAvatarAllowed) {
            Glide.with(imageView.context.applicationContext).clear(imageView)
            imageView.setImageDrawable(placeholder)
            return
        }
        Glide.with(imageView)
                .load(user.avatarUrl)
                .apply(RequestOptions().circleCrop().placeholder(placeholder).error(placeholder))
                .into(imageView)
    }
}
