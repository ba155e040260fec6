package co.`milavia`.bricks.extras.view

/**
 * Taps on a content view, told apart by count and by long press.
 */
interface AugmentedGestureListener {

    fun onTap()

    fun onLongPressTap()

    fun onDoubleTap()

    fun onTripleTap()
}
