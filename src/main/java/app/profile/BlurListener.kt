/*
 * Callbacks for the stages of a view blur effect, from start and bitmap readiness through to
 * reset.
 */
package app.profile

import android.graphics.Bitmap
import android.view.View

interface BlurListener {
    fun onStart()
    fun onViewAttached(view: View)
    fun onFinish()
    fun onBitmapReady(bitmap: Bitmap)
    fun onBlurApplied(radius: Int, bitmap: Bitmap, needUpdate: Boolean)
    fun onVisibilityChanged(isVisible: Boolean)
    fun reset()
}
