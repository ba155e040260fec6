/*
 * Tests whether an integer lies within [x0, x1], both ends included.
 */
package co.`milavia`.bricks.extras.math

public data class Interval(val x0: Int, val x1: Int) {

    fun inInterval(x: Int): Boolean {
        return x <= x1 && x0 <= x
    }
}
