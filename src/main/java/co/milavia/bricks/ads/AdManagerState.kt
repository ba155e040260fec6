/*
 * Pairs an ad manager lifecycle stage with a background flag, and orders the stages so callers can
 * compare them.
 */
package co.`milavia`.bricks.ads

import kotlin.jvm.JvmStatic

data class AdManagerState(val state: AdManagerState.State, val isBackground: Boolean) {

    enum class State {
        CREATED,
        STARTED,
        RESUMED,
        PAUSED,
        STOPPED,
        DESTROYED;

        /**
         * Comparison follows declaration order, so RESUMED.isAtLeast(STARTED) and
         * CREATED.isBefore(STARTED) are both true.
         */
        fun isAtLeast(state: AdManagerState.State): Boolean {
            return this.compareTo(state) >= 0
        }

        fun isBefore(state: AdManagerState.State): Boolean {
            return this.compareTo(state) < 0
        }
    }

    companion object {

        @JvmStatic
        fun createState(state: AdManagerState.State, isBackground: Boolean): AdManagerState {
            return AdManagerState(state, isBackground)
        }
    }

}
