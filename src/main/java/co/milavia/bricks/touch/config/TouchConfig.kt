package co.`milavia`.bricks.touch.config

import android.view.animation.Interpolator
import co.`milavia`.bricks.touch.strategy.HideStrategy

/**
 * Settings of the touch handling: how far a view can be zoomed, how the zoomed copy returns, and
 * how the original view is hidden while its copy is zoomed.
 */
interface TouchConfig {
    val maxZoomValue: Float
    val endInterpolator: Interpolator
    val isZoomEnabled: Boolean
    val targetViewHideStrategy: HideStrategy
}
