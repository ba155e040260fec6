package mobi.garlavel.gallery.ml.state.sound

/**
 * Used while the sound state is not part of the client state: never reports one.
 */
class FakeClientSoundStateProvider : ClientSoundStateProvider {

    override fun getClientSoundState(): String? = null
}
