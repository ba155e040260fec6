package mobi.garlavel.comments.binders.reply

import android.graphics.Color
import android.graphics.drawable.Drawable

import co.`milavia`.bricks.extras.utils.TintUtils

import mobi.garlavel.comments.resources.CommentsResourceManager

/**
 * Returns the wave separator [Drawable] without tint
 */
internal class UntintedWaveDrawableProvider constructor(private val commentsResourceManager: CommentsResourceManager) :
    () -> Drawable? {

    /**
     * Goes through the same tint helper as the tinted provider. Only the color differs, so both
     * draw from one drawable resource.
     */
    override fun invoke(): Drawable? {
        return TintUtils.getTintedDrawable(
            commentsResourceManager.commentsResources.waveSeparatorRepeatDrawable,
            //so that do not draw tint
            Color.TRANSPARENT
        )
    }
}
