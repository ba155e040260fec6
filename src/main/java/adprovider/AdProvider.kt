package adprovider

/**
 * The source of the app's ads.
 */
interface AdProvider
