/*
 * Shows or hides the verified-user icon with ViewUtils.setViewVisibility, treating a null
 * (unknown) state as not verified.
 */
package mobi.garlavel.comments.binders.base

import android.view.View
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

@ActivityScope
class CommentBaseVerifiedBinder @Inject constructor() {

    fun bindVerifiedIcon(verifiedIconView: View, isVerified: Boolean?) {
        ViewUtils.setViewVisibility(verifiedIconView, isVerified ?: false)
    }
}
