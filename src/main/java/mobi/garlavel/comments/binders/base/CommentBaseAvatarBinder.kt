/*
 * Loads a comment author's avatar into an ImageView through Glide, tied to the fragment's
 * lifecycle. With a URL, bindAvatar starts a circle-cropped bitmap load with a cross-fade. While
 * loading it shows a colored oval placeholder, and on error the shared profile drawable. Without a
 * URL it sets the profile drawable directly. unbindAvatar cancels the view's pending request and
 * empties it, so a recycled view is not left showing another comment's avatar.
 */
package mobi.garlavel.comments.binders.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.util.GarlaVelUtils

@FragmentScope
class CommentBaseAvatarBinder @Inject constructor(
    context: Context,
    private val fragment: Fragment
) {
    /**
     * Loaded once and shared by every bind; the `!!` makes construction throw if the resource
     * cannot be resolved.
     */
    private val placeholderDrawable = AppCompatResources.getDrawable(context, R.drawable.profile)!!
    /**
     * Palette from which a random placeholder background is picked when the user supplies no
     * usable color.
     */
    private val thumbColors = intArrayOf(
        context.getColor(R.color.thumb1),
        context.getColor(R.color.thumb2),
        context.getColor(R.color.thumb3),
        context.getColor(R.color.thumb4),
        context.getColor(R.color.thumb5),
        context.getColor(R.color.thumb6)
    )

    private fun createPlaceholderDrawable(@ColorInt backgroundPlaceholderColor: Int?): Drawable {
        // Null and Color.TRANSPARENT (0) both mean "no color", so a fully transparent oval is
        // never drawn; any other value, even a partly transparent one, is used as given.
        val backgroundColor =
            if (backgroundPlaceholderColor == null || backgroundPlaceholderColor == Color.TRANSPARENT) {
                GarlaVelUtils.getRandomThumbBackgroundColor(thumbColors)
            } else {
                backgroundPlaceholderColor
            }
        // A new oval is built on each call, so every load gets its own placeholder instance.
        return GradientDrawable().apply {
            setColor(backgroundColor)
            shape = GradientDrawable.OVAL
        }
    }

    private fun setAvatarImage(
        view: ImageView,
        drawable: Drawable
    ) {
        // Only the no-URL path sets visibility here; the Glide path leaves the view's visibility
        // unchanged.
        view.visibility = View.VISIBLE
        view.setImageDrawable(drawable)
    }

    fun bindAvatar(
        url: String?,
        @ColorInt backgroundPlaceholderColor: Int?,
        userAvatarImageView: ImageView
    ) {
        if (url != null) {
            Glide
                .with(fragment)
                .asBitmap()
                .apply(
                    RequestOptions()
                        .circleCrop()
                        .placeholder(createPlaceholderDrawable(backgroundPlaceholderColor))
                        .error(placeholderDrawable)
                )
                .load(url)
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(userAvatarImageView)
        } else {
            setAvatarImage(userAvatarImageView, placeholderDrawable)
        }
    }

    fun unbindAvatar(userAvatarImageView: ImageView) {
        // Clearing cancels any in-flight load for the view; setting null then removes a drawable
        // that was set without Glide, such as the profile placeholder.
        Glide.with(fragment).clear(userAvatarImageView)
        userAvatarImageView.setImageDrawable(null)
    }
}
