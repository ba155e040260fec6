package co.`milavia`.bricks.touch.listener

import android.view.View

interface DoubleTapListener {
    fun onDoubleTap(view: View)
}
