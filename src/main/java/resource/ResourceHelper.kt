/*
 * The shared helper comes from Provider. An InsetsBinding records a view's padding when it is
 * attached, then on every insets pass it sets the padding to that base plus the insets of the
 * sides its config allows. Because each pass starts from the recorded base, repeated passes never
 * pile up. For example, a base top padding of 8 with a status bar of 24 gives 32, and the next
 * pass again starts from 8.
 */
package resource

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Adds the window insets a [ResourceConfig] asks for to a screen's own padding, again on every
 * insets change (the keyboard opening or closing).
 */
class ResourceHelper private constructor() {

    fun create(config: ResourceConfig): InsetsBinding = InsetsBinding(config)

    class InsetsBinding(private val config: ResourceConfig) {

        fun attach(view: View) {
            val start = view.paddingLeft
            val top = view.paddingTop
            val end = view.paddingRight
            val bottom = view.paddingBottom
            // Calling attach again on the same view replaces this listener, and it records the
            // current padding, which already includes earlier insets.
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
                val insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
                )
                v.setPadding(
                    start + if (config.horizontal) insets.left else 0,
                    top + if (config.top) insets.top else 0,
                    end + if (config.horizontal) insets.right else 0,
                    bottom + if (config.bottom) insets.bottom else 0
                )
                // The insets are returned unconsumed, so child views still receive them.
                windowInsets
            }
            // Asks for an insets pass now, so the padding is right without waiting for the next
            // change.
            ViewCompat.requestApplyInsets(view)
        }
    }

    object Provider {
        /**
         * The constructor is private, so this is the only instance.
         */
        private val helper = ResourceHelper()

        fun get(): ResourceHelper = helper
    }
}
