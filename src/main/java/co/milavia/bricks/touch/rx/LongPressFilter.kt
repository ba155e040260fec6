/*
 * Predicate true only for LongPressEvent; onLongPress uses it to pick events.
 */
package co.`milavia`.bricks.touch.rx

internal object LongPressFilter : (TouchEvent) -> Boolean {
    override fun invoke(touchEvent: TouchEvent) = touchEvent is LongPressEvent
}
