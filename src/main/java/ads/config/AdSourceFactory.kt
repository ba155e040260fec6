package ads.config

/**
 * Makes the ad sources of a flavor.
 */
interface AdSourceFactory
