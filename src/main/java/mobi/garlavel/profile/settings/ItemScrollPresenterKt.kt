/*
 * Millisecond timings for ItemScrollPresenter's highlight; the delay is Long because startDelay
 * takes a Long.
 */
@file:JvmName("ItemScrollPresenterKt")

package mobi.garlavel.profile.settings

const val DURATION_HIGHLIGHT_BRIGHT = 200
const val START_HIGHLIGHT_ANIMATION_DURATION = 200
const val DURATION_HIGHLIGHT_UNCHANGED_DELAY = 500L
const val DURATION_HIGHLIGHT_DARK = 500
