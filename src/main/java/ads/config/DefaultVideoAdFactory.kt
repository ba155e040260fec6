package ads.config

/**
 * The video ad factory every flavor uses.
 */
object DefaultVideoAdFactory : VideoAdFactory
