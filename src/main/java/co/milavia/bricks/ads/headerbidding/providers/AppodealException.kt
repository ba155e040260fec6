package co.`milavia`.bricks.ads.headerbidding.providers

/**
 * A Appodeal header bid or SDK start that failed; the message says why.
 */
class AppodealException(message: String?) : Exception(message)
