package co.`milavia`.bricks.touch.listener

import android.view.View

interface TapListener {
    fun onTap(view: View)
}
