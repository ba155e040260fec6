package mobi.garlavel.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap

/**
 * Makes drawables with rounded corners (or cropped to a circle) out of bitmaps and drawables.
 * The settings stay for every later process call.
 */
class ImageRounder(private val context: Context) {

    private var cornerRadius = 0f
    private var isCircular = false

    fun withCornerRadius(radius: Float): ImageRounder {
        cornerRadius = radius
        isCircular = false
        return this
    }

    fun circular(): ImageRounder {
        isCircular = true
        return this
    }

    fun process(bitmap: Bitmap): Drawable {
        val drawable: RoundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
        drawable.setAntiAlias(true)
        if (isCircular) {
            drawable.isCircular = true
        } else {
            drawable.cornerRadius = cornerRadius
        }
        return drawable
    }

    fun process(drawable: Drawable): Drawable = process(drawable.toBitmap())
}
