package mobi.garlavel.comments.binders.mycomment

import android.content.Context

import javax.inject.Inject

import mobi.garlavel.comments.binders.base.CommentBaseUnsmilesBinder
import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.smile.SmileResourcesProvider

/**
 * Unsmile button of a row of the user's own comments, bound as on the comments screen.
 */
@FragmentScope
class MyCommentUnsmilesBinder @Inject constructor(
    context: Context,
    resourceManager: CommentsResourceManager,
    smileResourcesProvider: SmileResourcesProvider
) : CommentBaseUnsmilesBinder(context, resourceManager, smileResourcesProvider)
