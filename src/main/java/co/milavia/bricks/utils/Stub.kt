package co.`milavia`.bricks.utils

/**
 * The value of a result that carries no data, such as a download kept only as a file.
 */
object Stub
