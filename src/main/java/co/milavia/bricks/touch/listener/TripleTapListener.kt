package co.`milavia`.bricks.touch.listener

import android.view.View

interface TripleTapListener {
    fun onTripleTap(view: View)
}
