/*
 * An ImageViewTarget for bitmaps that runs each non-null bitmap through an ImageRounder before
 * showing it. withCornerRadius and circular configure that rounder and return the target, so calls
 * chain before the load starts. The extra onResourceReady shows a drawable resource through the
 * same rounding path.
 */
package mobi.garlavel.util.glide.target

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

import co.`milavia`.bricks.art.bitmap.drawableToBitmap

import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition

import mobi.garlavel.util.ImageRounder

open class RoundedImageTarget(imageView: ImageView) : ImageViewTarget<Bitmap>(imageView) {

    private var rounder: ImageRounder = ImageRounder(imageView.context)

    fun withCornerRadius(rad: Float): RoundedImageTarget {
        rounder.withCornerRadius(rad)
        return this
    }

    fun circular(): RoundedImageTarget {
        rounder.circular()
        return this
    }

    @CallSuper
    override fun setResource(bitmap: Bitmap?) {
        // A null bitmap clears the view directly, without going through the rounder.
        if (bitmap == null) {
            view.setImageDrawable(null)
        } else {
            view.setImageDrawable(rounder.process(bitmap))
        }
    }

    @JvmOverloads
    fun onResourceReady(context: Context, @DrawableRes resource: Int, glideAnimation: Transition<in Bitmap>? = null) {
        // The drawable becomes a bitmap and goes to ImageViewTarget.onResourceReady, which with no
        // transition ends in setResource; the !! throws if the resource id yields no drawable.
        val drawable = AppCompatResources.getDrawable(context, resource)!!
        super.onResourceReady(drawableToBitmap(drawable), glideAnimation)
    }
}
