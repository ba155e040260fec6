package mobi.garlavel.comments.binders.mycomment

import android.content.Context

import javax.inject.Inject

import mobi.garlavel.comments.binders.base.CommentBaseSmilesBinder
import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.smile.SmileResourcesProvider

/**
 * Smiles of a row of the user's own comments, bound as on the comments screen.
 */
@FragmentScope
class MyCommentSmilesBinder @Inject constructor(
    context: Context,
    resourceManager: CommentsResourceManager,
    smileResourcesProvider: SmileResourcesProvider
) : CommentBaseSmilesBinder(context, resourceManager, smileResourcesProvider)
