package mobi.garlavel.gallery.ml.state.connection

/**
 * The connection the feed is loaded over, sent as part of the client state; null when unknown or
 * not sent.
 */
interface ClientConnectionProvider {

    fun provideConnectionType(): FeedConnectionType?
}
