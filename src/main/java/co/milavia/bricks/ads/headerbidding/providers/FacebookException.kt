package co.`milavia`.bricks.ads.headerbidding.providers

/**
 * A Facebook header bid or SDK start that failed; the message says why.
 */
class FacebookException(message: String?) : Exception(message)
