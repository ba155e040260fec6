package ads.config

/**
 * Makes the video ads of a flavor.
 */
interface VideoAdFactory
