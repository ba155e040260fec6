/*
 * Predicate true only for TapEvent; onTap uses it to pick events.
 */
package co.`milavia`.bricks.touch.rx

internal object TapFilter : (TouchEvent) -> Boolean {
    override fun invoke(touchEvent: TouchEvent) = touchEvent is TapEvent
}
