/*
 * Predicate true only for EndZoomingEvent; onEndZooming uses it to pick events.
 */
package co.`milavia`.bricks.touch.rx

internal object EndZoomingFilter : (TouchEvent) -> Boolean {
    override fun invoke(touchEvent: TouchEvent) = touchEvent is EndZoomingEvent
}
