package mobi.garlavel.gallery.ml.state.connection

/**
 * Used while the connection is not part of the client state: never reports one.
 */
class FakeClientConnectionProvider : ClientConnectionProvider {

    override fun provideConnectionType(): FeedConnectionType? = null
}
