/*
 * Sealed base of every emitted touch event, holding the view it concerns.
 */
package co.`milavia`.bricks.touch.rx

import android.view.View

sealed class TouchEvent(val view: View)
