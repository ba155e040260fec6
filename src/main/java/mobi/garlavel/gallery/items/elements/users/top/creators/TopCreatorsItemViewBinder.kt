/*
 * Fills one top creator row from a User and clears it again on unbind. bindData finds the nick and
 * avatar views by id inside the row and skips any part whose view is missing. It also sets a click
 * listener that starts the profile screen for that user. unbindData removes that listener and
 * cancels the avatar load.
 */
package mobi.garlavel.gallery.items.elements.users.top.creators

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.rest.content.User
import mobi.garlavel.util.ThumbHelper

/**
 * Binds one creator of the top creators element: avatar and nick; a tap opens the profile.
 */
class TopCreatorsItemViewBinder @Inject constructor(
    private val context: Context,
    private val activity: FragmentActivity
) : ViewBinder<ViewHolder, User> {

    override fun bindData(viewHolder: ViewHolder, data: User) {
        // The null-safe lookups skip a missing container or view without failing.
        viewHolder.containerView?.findViewById<TextView>(R.id.topCreatorNick)?.text = data.nick
        viewHolder.containerView?.findViewById<ImageView>(R.id.topCreatorAvatar)?.let { avatar ->
            val avatarUrl = ThumbHelper.getInstance(context).getSmallAvatarUrl(data)
            // A null or empty avatar URL shows the bundled profile drawable and starts no load.
            if (avatarUrl.isNullOrEmpty()) {
                avatar.setImageResource(R.drawable.profile)
            } else {
                Glide.with(avatar).load(avatarUrl).into(avatar)
            }
        }
        // The listener captures this row's user and is replaced on every bind.
        viewHolder.view.setOnClickListener {
            activity.startActivity(Navigator.navigateToProfile(activity, data))
        }
    }

    override fun unbindData(viewHolder: ViewHolder) {
        // Cleared so that a released row can no longer open the profile of the user it last
        // showed.
        viewHolder.view.setOnClickListener(null)
        // Through the application's manager: unbind also runs as the destroyed activity goes, which Glide refuses.
        viewHolder.containerView?.findViewById<ImageView>(R.id.topCreatorAvatar)?.let { Glide.with(it.context.applicationContext).clear(it) }
    }
}
