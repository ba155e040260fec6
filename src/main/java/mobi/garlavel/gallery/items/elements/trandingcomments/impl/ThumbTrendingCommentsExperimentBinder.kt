/*
 * Experiment binder that reuses a comment row's share image view to show a thumbnail of the
 * comment's attached content. On bind it hides the unsmile button and the replies container, adds
 * top and right margins to the share view, and starts a TargetBlurThumbLoader fed by
 * CommentThumbProvider. The loader is stored in a weak view tag, and unbind reads it back to
 * unbind it and clear the image, so bind and unbind are paired on the same holder.
 */
package mobi.garlavel.gallery.items.elements.trandingcomments.impl

import android.graphics.Point
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.bumptech.glide.request.target.BitmapImageViewTarget
import java.lang.ref.WeakReference
import mobi.garlavel.R
import mobi.garlavel.comments.holders.CommentHolder
import mobi.garlavel.gallery.ContentPropertiesProvider
import mobi.garlavel.gallery.items.elements.trandingcomments.TrendingCommentsExperimentBinder
import mobi.garlavel.gallery.thumb.ThumbProvider
import mobi.garlavel.profile.settings.privacy.blur.TargetBlurThumbLoader
import mobi.garlavel.profile.settings.privacy.blur.Unbindable
import mobi.garlavel.rest.content.Comment

class ThumbTrendingCommentsExperimentBinder(private val fragment: Fragment) : TrendingCommentsExperimentBinder {

    /**
     * Pixel sizes are read once at construction from the fragment's resources, so the fragment
     * must already be attached to a context.
     */
    private val margin = fragment.resources.getDimensionPixelSize(R.dimen.dp_12)
    private val cornerRadius = fragment.resources.getDimensionPixelSize(R.dimen.base_icon_corners_rad)

    override fun bindComment(comment: Comment, viewHolder: CommentHolder) {
        viewHolder.run {
            val shareCommentView = shareCommentImageView
            // A holder without a share view is left unchanged, including its unsmile and replies
            // views.
            if (shareCommentView != null) {
                ViewUtils.setVisibility(arrayOf(unsmileImageView, repliesContainer), false)
                shareCommentView.apply {
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = margin
                        rightMargin = margin
                        // Assigns the same params back to the view so that the new margins take
                        // effect on the next layout.
                        layoutParams = this
                    }
                    val thumbLoader = TargetBlurThumbLoader<CommentThumbProvider>(fragment, BitmapImageViewTarget(this))
                    thumbLoader.withCornerRadius(cornerRadius).centerCrop().bind(CommentThumbProvider(comment))
                    // The loader is held weakly, so if it has been collected before unbind, unbind
                    // returns early and leaves the image in place.
                    setTag(R.id.thumbBinderResId, WeakReference(thumbLoader))
                }
            }

        }
    }

    override fun unbindComment(viewHolder: CommentHolder) {
        viewHolder.run {
            val shareCommentView = shareCommentImageView
            if (shareCommentView != null) {
                val thumbReference = shareCommentView.getTag(R.id.thumbBinderResId) as? WeakReference<*>
                val thumbLoader = thumbReference?.get() as Unbindable? ?: return
                thumbLoader.unbind()
                // Clears the image so that a reused holder does not keep showing the previous
                // comment's thumbnail.
                shareCommentView.setImageDrawable(null)
            }
        }
    }

    /**
     * Adapts a Comment's thumb data for the loader: sizes are unknown, the placeholder color is 0,
     * and the content is treated as approved, not the user's own and not from a blocked user.
     */
    private class CommentThumbProvider(private val comment: Comment) : ContentPropertiesProvider, ThumbProvider {

        override fun getProportionalThumbUrl(): String? {
            return comment.thumb?.run {
                when {
                    // WebP is preferred over the plain URL; a null thumb, or both fields null or
                    // empty, gives null.
                    !proportional_webp_url.isNullOrEmpty() -> proportional_webp_url
                    !proportional_url.isNullOrEmpty() -> proportional_url
                    else -> null
                }
            }
        }

        override fun getProportionalThumbSize(): Point? {
            return null
        }

        override fun getContentSize(): Point? {
            return null
        }

        override fun getThumbUrl(isLarge: Boolean): String? {
            return comment.thumb?.run {
                when {
                    // Example: with isLarge true, an empty large_webp_url and a set large_url, the
                    // result is large_url; if both large fields are empty, it falls back to
                    // webp_url and then url.
                    isLarge && !large_webp_url.isNullOrEmpty() -> large_webp_url
                    isLarge && !large_url.isNullOrEmpty() -> large_url
                    !webp_url.isNullOrEmpty() -> webp_url
                    !url.isNullOrEmpty() -> url
                    else -> null
                }
            }
        }

        override fun getThumbPlaceholderColor(): Int {
            return 0
        }

        override fun isWebAppContent(): Boolean {
            return false
        }

        override fun isOwnContent(): Boolean {
            return false
        }

        override fun isContentFromBlockedUser(): Boolean {
            return false
        }

        override fun isContentApproved(): Boolean {
            return true
        }

    }
}
