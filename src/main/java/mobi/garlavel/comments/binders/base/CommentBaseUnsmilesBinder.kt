package mobi.garlavel.comments.binders.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources

import javax.inject.Inject

import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.rest.content.Comment

/**
 * Shows the unsmile button of a comment: active when the user unsmiled it, tinted inactive
 * otherwise.
 */
@FragmentScope
open class CommentBaseUnsmilesBinder @Inject constructor(
    context: Context,
    resourceManager: CommentsResourceManager,
    smileResourcesProvider: SmileResourcesProvider
) {
    protected val activeUnsmileDrawable: Drawable? = AppCompatResources.getDrawable(
        context,
        smileResourcesProvider.commentUnsmileActiveDrawableRes()
    )

    /**
     * Built on first use, so the tint colour is read from the resource manager only then.
     */
    protected val inactiveUnsmileDrawable: Drawable by lazy(
        TintedInactiveUnsmileDrawable(context, smileResourcesProvider, resourceManager)
    )

    open fun bindUnsmiles(unsmileImageView: ImageView, comment: Comment) {
        unsmileImageView.setImageDrawable(if (comment.is_unsmiled) activeUnsmileDrawable else inactiveUnsmileDrawable)
    }
}
