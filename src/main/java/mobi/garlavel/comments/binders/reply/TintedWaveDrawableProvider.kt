/*
 * Implements () -> Drawable? so it can be passed wherever a drawable supplier function is
 * expected.
 */
package mobi.garlavel.comments.binders.reply

import android.graphics.drawable.Drawable

import co.`milavia`.bricks.extras.utils.TintUtils

import mobi.garlavel.comments.resources.CommentsResourceManager

/**
 * Returns the wave separator [Drawable] tinted with the comment fade color
 */
internal class TintedWaveDrawableProvider constructor(private val commentsResourceManager: CommentsResourceManager) :
    () -> Drawable? {

    /**
     * Reads the drawable and the color from commentsResources on each call, so every invoke
     * reflects the current resources.
     */
    override fun invoke(): Drawable? {
        return TintUtils.getTintedDrawable(
            commentsResourceManager.commentsResources.waveSeparatorRepeatDrawable,
            commentsResourceManager.commentsResources.commentFadeColor
        )
    }
}
