package co.`milavia`.bricks.touch.config

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import co.`milavia`.bricks.touch.strategy.HideStrategy
import co.`milavia`.bricks.touch.strategy.VisibilityHideStrategy

/**
 * Config used when none is given: zoom on, up to three times the size.
 */
object DefaultTouchConfig : TouchConfig {
    override val maxZoomValue: Float = 3f
    override val endInterpolator: Interpolator = AccelerateDecelerateInterpolator()
    override val isZoomEnabled: Boolean = true
    override val targetViewHideStrategy: HideStrategy = VisibilityHideStrategy
}
