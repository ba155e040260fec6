package co.`milavia`.bricks.touch.listener

import android.view.View

interface ZoomListener {
    fun onViewStartedZooming(view: View)
    fun onViewEndedZooming(view: View)
}
