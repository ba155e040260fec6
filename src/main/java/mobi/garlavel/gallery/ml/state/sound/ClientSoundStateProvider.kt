package mobi.garlavel.gallery.ml.state.sound

/**
 * The sound state of the feed, sent as part of the client state; null when not sent.
 */
interface ClientSoundStateProvider {

    fun getClientSoundState(): String?
}
