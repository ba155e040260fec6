/*
 * Shows a comment's attachment preview. bindContent first resets the row to a loading state and
 * sizes the image view from the thumbnail's proportions. It then starts a blur-aware load into a
 * custom target whose callbacks switch between the progress bar, the reload icon and the finished
 * image, with a gif or video badge when needed. The loader is stored weakly in the image view's
 * tag under its own id, separate from the thumbnail tag. This lets unbindContent stop that load
 * and clear the image when the row is reused.
 */
package mobi.garlavel.comments.binders.base

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import mobi.garlavel.R
import mobi.garlavel.comments.models.CommentContent
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.profile.settings.privacy.blur.TargetBlurThumbLoader
import mobi.garlavel.profile.settings.privacy.blur.Unbindable
import mobi.garlavel.util.AnimationUtils
import mobi.garlavel.util.ContentUtils
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

@FragmentScope
open class CommentBaseAttachmentContentBinder @Inject constructor(private val fragment: Fragment) {

    companion object

    fun bindContent(content: CommentContent, contentLayout: View, contentImageView: ImageView,
                    playImageView: ImageView, reloadIconImageView: View, reloadBackgroundView: View,
                    progressBarView: View) {
        // Each bind starts from the loading state because a reused row may still show the previous
        // item's badge, reload icon or progress.
        ViewUtils.setViewsVisibility(true, contentLayout, progressBarView)
        ViewUtils.setViewsVisibility(false, playImageView, reloadIconImageView, reloadBackgroundView)

        // This placeholder background stays until onResourceReady removes it.
        contentLayout.setBackgroundResource(R.drawable.content_thumb)

        // Content without a thumb throws NullPointerException here.
        val thumb = content.thumb!!
        val contentLayoutParams = contentImageView.getLayoutParams() as ConstraintLayout.LayoutParams
        val width = thumb.proportional_size.w
        val min = min(width, thumb.proportional_size.h)
        // height is never less than a quarter of the width
        val maxHeight = max(width / 4, min)
        // ConstraintLayout reads this as a width:height ratio, for example "400:100".
        contentLayoutParams.dimensionRatio = String.format("%s:%s", width, maxHeight)

        val contentTarget = getContentTarget(contentLayout, contentImageView,
                playImageView, reloadIconImageView, reloadBackgroundView, progressBarView, content)
        val loader = TargetBlurThumbLoader<CommentContent>(fragment, contentTarget)
        loader
                .withCornerRadius(17)
                .override(width, maxHeight)
                .centerCrop()
                .bind(content)
        contentImageView.setTag(R.id.commentAttachmentResId, WeakReference<Unbindable>(loader))
    }

    private fun getContentTarget(contentLayout: View, contentImageView: ImageView,
                                 playImageView: ImageView, reloadIconImageView: View,
                                 reloadBackgroundView: View, progressBarView: View, content: CommentContent):
            BitmapImageViewTarget {
        // Each bind creates its own target, which closes over that row's views and the content's
        // type.
        return object : BitmapImageViewTarget(contentImageView) {
            /**
             * On failure the progress bar is hidden and the reload icon shown. The play badge
             * stays hidden from the reset in bindContent.
             */
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                ViewUtils.setViewVisibility(progressBarView, false)
                ViewUtils.setViewsVisibility(true, reloadIconImageView, reloadBackgroundView)
            }

            /**
             * When a load starts again, any reload icon left from a previous failure is hidden.
             */
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                ViewUtils.setViewsVisibility(true, progressBarView)
                ViewUtils.setViewsVisibility(false, reloadIconImageView, reloadBackgroundView)
            }

            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                super.onResourceReady(bitmap, transition)
                ViewUtils.setViewVisibility(progressBarView, false)
                contentLayout.setBackground(null)
                // The fade runs only when the image was not already visible, so reloading into a
                // shown view does not animate again.
                if (contentImageView.getVisibility() != View.VISIBLE) {
                    contentImageView.setVisibility(View.VISIBLE)
                    AnimationUtils.animateFadeIn(contentImageView)
                }

                val type = content.type
                // Images and arcade items get no badge. Every other type gets the gif icon or, by
                // default, the video icon; a null type counts as not gif.
                if (ContentUtils.isImage(type) || ContentUtils.isArcade(type)) {
                    playImageView.setVisibility(View.GONE)
                } else {
                    playImageView.setImageResource(if (ContentUtils.isGif(type.orEmpty())) R.drawable.ic_gif else R.drawable.ic_video)
                    playImageView.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    fun unbindContent(contentImageView: ImageView) {
        // Returns quietly when no attachment load was ever bound to this view.
        val weakReference = contentImageView.getTag(R.id.commentAttachmentResId) as? WeakReference<*> ?: return
        (weakReference.get() as? Unbindable)?.let { contentLoader ->
            contentLoader.unbind()
            contentImageView.setImageDrawable(null)
        }
    }
}
