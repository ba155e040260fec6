/*
 * Predicate true only for StartZoomingEvent; onStartZooming uses it to pick events.
 */
package co.`milavia`.bricks.touch.rx

internal object StartZoomingFilter : (TouchEvent) -> Boolean {
    override fun invoke(touchEvent: TouchEvent) = touchEvent is StartZoomingEvent
}
