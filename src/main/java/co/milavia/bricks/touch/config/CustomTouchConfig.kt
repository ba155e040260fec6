/*
 * Builds immutable TouchConfig instances. The builder starts from DefaultTouchConfig or from any
 * given config, and chained setters override single settings. build copies the current builder
 * values into a new config.
 */
package co.`milavia`.bricks.touch.config

import android.view.animation.Interpolator
import co.`milavia`.bricks.touch.strategy.HideStrategy

/**
 * The constructor is private, so instances can only come from Builder.build.
 */
class CustomTouchConfig private constructor(
        override val maxZoomValue: Float,
        override val endInterpolator: Interpolator,
        override val isZoomEnabled: Boolean,
        override val targetViewHideStrategy: HideStrategy
) : TouchConfig {
    class Builder {
        /**
         * Private setters mean these values can only change through the chained methods below.
         */
        internal var maxZoomValue: Float
            private set
        internal var endInterpolator: Interpolator
            private set
        internal var isZoomEnabled: Boolean
            private set
        internal var targetViewHideStrategy: HideStrategy
            private set

        /**
         * Copies every value from the given config, so any setting left untouched keeps that
         * config's value.
         */
        constructor(config: TouchConfig) {
            maxZoomValue = config.maxZoomValue
            endInterpolator = config.endInterpolator
            isZoomEnabled = config.isZoomEnabled
            targetViewHideStrategy = config.targetViewHideStrategy
        }

        constructor() : this(DefaultTouchConfig)

        /**
         * The argument is stored directly as isZoomEnabled, so passing true turns zoom on.
         */
        fun enableZoom(disable: Boolean): Builder {
            this.isZoomEnabled = disable
            return this
        }

        fun setEndInterpolator(interpolator: Interpolator): Builder {
            this.endInterpolator = interpolator
            return this
        }

        fun setMaxZoomValue(value: Float): Builder {
            // check throws IllegalStateException unless value is at least 1f.
            check(value >= 1f) { "max value can't be less then 1.0f" }
            this.maxZoomValue = value
            return this
        }

        fun setTargetViewHideStrategy(strategy: HideStrategy): Builder {
            this.targetViewHideStrategy = strategy
            return this
        }

        /**
         * Each call creates a new instance from the current values, so the builder can keep being
         * changed and reused afterwards.
         */
        fun build(): TouchConfig {
            return CustomTouchConfig(maxZoomValue, endInterpolator, isZoomEnabled, targetViewHideStrategy)
        }
    }
}
