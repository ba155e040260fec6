/*
 * A function object that returns the inactive unsmile drawable, tinted with the comments' smile
 * tint color, when it is invoked. The drawable resource and tint are looked up on each call, not
 * at construction. Creation can therefore be deferred until the drawable is first needed.
 */
package mobi.garlavel.comments.binders.base

import android.content.Context
import android.graphics.drawable.Drawable
import co.`milavia`.bricks.extras.utils.TintUtils
import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.gallery.smile.SmileResourcesProvider

internal class TintedInactiveUnsmileDrawable(
    private val context: Context,
    private val smileResourcesProvider: SmileResourcesProvider,
    private val commentsResourceManager: CommentsResourceManager
) : () -> Drawable {

    override fun invoke(): Drawable {
        return TintUtils.getTintedDrawable(
            context,
            smileResourcesProvider.commentUnsmileInactiveDrawableRes(),
            commentsResourceManager.commentsResources.tintSmileColor
        )
    }
}
