/*
 * Builds one Glide bitmap request for each bind and loads it into the single target given at
 * construction. The request uses the provider's thumb URL, its placeholder color and whatever
 * options are set on the loader at that moment. The options are plain fields, so they must be set
 * before bind to take effect. Because every bind loads into the same target, Glide replaces an
 * earlier load with the new one, and unbind clears whatever is loading there.
 */
package mobi.garlavel.profile.settings.privacy.blur

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.Target

import mobi.garlavel.gallery.ContentPropertiesProvider
import mobi.garlavel.gallery.thumb.ThumbProvider
import mobi.garlavel.util.glide.BlurTransformation

/**
 * Loads the thumbnail of a content into a target, blurred when the content is not the viewer's own
 * and is not approved yet or comes from a blocked user. The options (corner radius, size, center
 * crop) apply to every later bind; unbind drops the load of the last bind.
 */
class TargetBlurThumbLoader<T>(fragment: Fragment, private val target: Target<Bitmap>) : Unbindable
        where T : ThumbProvider, T : ContentPropertiesProvider {

    private val requestManager: RequestManager = Glide.with(fragment)
    private var cornerRadius = 0
    private var overrideWidth = 0
    private var overrideHeight = 0
    private var isCenterCrop = false

    fun withCornerRadius(cornerRadius: Int): TargetBlurThumbLoader<T> {
        this.cornerRadius = cornerRadius
        return this
    }

    fun override(width: Int, height: Int): TargetBlurThumbLoader<T> {
        overrideWidth = width
        overrideHeight = height
        return this
    }

    fun centerCrop(): TargetBlurThumbLoader<T> {
        isCenterCrop = true
        return this
    }

    fun bind(provider: T) {
        // Own content is never blurred; other content is blurred when it is not approved or comes
        // from a blocked user. Example: someone else's approved post from an unblocked user gives
        // false, and the same post unapproved gives true.
        val shouldBlur = !provider.isOwnContent && (!provider.isContentApproved || provider.isContentFromBlockedUser)
        // Falls back to the proportional thumb when getThumbUrl(false) returns null.
        val url = provider.getThumbUrl(false) ?: provider.proportionalThumbUrl
        // The order of additions is the order applied: crop first, then blur the cropped bitmap,
        // then round its corners. The capacity of 3 is the most that can be added.
        val transformations = ArrayList<Transformation<Bitmap>>(3)
        if (isCenterCrop) {
            transformations.add(CenterCrop())
        }
        if (shouldBlur) {
            transformations.add(BlurTransformation(BLUR_RADIUS, BLUR_SAMPLING, false))
        }
        if (cornerRadius > 0) {
            transformations.add(RoundedCorners(cornerRadius))
        }
        var request = requestManager.asBitmap()
            .load(url)
            .placeholder(ColorDrawable(provider.thumbPlaceholderColor))
        // The override applies only when both sizes are positive; otherwise Glide takes the size
        // from the target.
        if (overrideWidth > 0 && overrideHeight > 0) {
            request = request.override(overrideWidth, overrideHeight)
        }
        if (transformations.isNotEmpty()) {
            request = request.transform(*transformations.toTypedArray())
        }
        request.into(target)
    }

    override fun unbind() {
        // Stops the current load on the target and frees it; the loader can be bound again
        // afterwards.
        requestManager.clear(target)
    }

    private companion object {
        const val BLUR_RADIUS = 25
        const val BLUR_SAMPLING = 4
    }
}
