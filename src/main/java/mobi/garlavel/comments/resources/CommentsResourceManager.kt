package mobi.garlavel.comments.resources

import android.app.Activity

import co.`milavia`.bricks.art.bitmap.recycle.BitmapPool

import javax.inject.Inject

import mobi.garlavel.di.scope.ActivityScope

/**
 * Gives the comment screens of one activity a single [CommentsResourceHelper]. The helper binds its
 * resources against the activity the first time it is asked for.
 */
@ActivityScope
class CommentsResourceManager @Inject constructor(
    private val activity: Activity,
    private val bitmapPool: BitmapPool
) {
    private var helper: CommentsResourceHelper? = null

    val commentsResources: CommentsResourceHelper
        get() = helper ?: CommentsResourceHelper(activity, bitmapPool).also {
            it.bindViews()
            helper = it
        }

    /**
     * Gives the bound resources back; the next read of [commentsResources] binds them again.
     */
    fun release() {
        helper?.releaseViews()
        helper = null
    }
}
