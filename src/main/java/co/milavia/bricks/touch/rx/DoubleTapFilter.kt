/*
 * Predicate true only for DoubleTapEvent; onDoubleTap uses it to pick events.
 */
package co.`milavia`.bricks.touch.rx

internal object DoubleTapFilter : (TouchEvent) -> Boolean {
    override fun invoke(touchEvent: TouchEvent) = touchEvent is DoubleTapEvent
}
