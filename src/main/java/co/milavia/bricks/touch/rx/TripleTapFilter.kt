/*
 * Predicate true only for TripleTapEvent; onTripleTap uses it to pick events.
 */
package co.`milavia`.bricks.touch.rx

internal object TripleTapFilter : (TouchEvent) -> Boolean {
    override fun invoke(touchEvent: TouchEvent) = touchEvent is TripleTapEvent
}
