/*
 * Implements every BlurListener callback as an empty body, for callers that must pass a listener
 * but want no reaction to any blur stage.
 */
package app.profile

import android.graphics.Bitmap
import android.view.View

class NoOpBlurListener : BlurListener {
    override fun onStart() {
        //no-op
    }

    override fun onViewAttached(view: View) {
        //no-op
    }

    override fun onBlurApplied(radius: Int, bitmap: Bitmap, needUpdate: Boolean) {
        //no-op
    }

    override fun onBitmapReady(bitmap: Bitmap) {
        //no-op
    }

    override fun reset() {
        //no-op
    }

    override fun onFinish() {
        //no-op
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        //no-op
    }
}
