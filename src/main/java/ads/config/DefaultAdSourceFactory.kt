package ads.config

/**
 * The ad source factory every flavor uses.
 */
object DefaultAdSourceFactory : AdSourceFactory
