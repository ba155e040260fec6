/*
 * Predicate object that returns true only for non-null values.
 */
package co.`milavia`.bricks.rx.livedata

internal object NonNullFilter : (Any?) -> Boolean {
    override fun invoke(value: Any?) = value != null
}
