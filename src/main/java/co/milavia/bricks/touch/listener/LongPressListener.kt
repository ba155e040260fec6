package co.`milavia`.bricks.touch.listener

import android.view.View

interface LongPressListener {
    fun onLongPress(view: View)
}
