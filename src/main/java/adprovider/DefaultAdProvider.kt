package adprovider

/**
 * The app's ad source.
 */
object DefaultAdProvider : AdProvider
