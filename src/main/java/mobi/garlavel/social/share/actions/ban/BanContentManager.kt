package mobi.garlavel.social.share.actions.ban

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.utils.bundle.createBundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.bans.moderator.BanReasonFragment
import mobi.garlavel.rest.content.GarlaVel

/**
 * The moderator's ban action of the share popup: opens the first step of the ban form (the
 * reason) for the author of the content, over the current screen.
 */
class BanContentManager @Inject constructor(
    private val activity: Activity
) {

    fun ban(content: GarlaVel) {
        // Content without an author has no one to ban.
        val userId = content.creator?.id ?: return
        val fragment = BanReasonFragment()
        fragment.arguments = createBundle(BanFragmentArgs(userId, content))
        (activity as FragmentActivity).supportFragmentManager.beginTransaction()
            .add(R.id.root, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }
}
