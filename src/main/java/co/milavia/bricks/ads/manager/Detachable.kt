package co.`milavia`.bricks.ads.manager

/**
 * Something attached to a screen or a stream that must let go of it when done.
 */
fun interface Detachable {
    fun detach()
}
