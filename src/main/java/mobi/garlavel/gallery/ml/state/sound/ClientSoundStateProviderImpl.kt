/*
 * Turns FeedSoundStateCriterion.isFeedSoundEnabled into SOUND_ON or SOUND_OFF; the return type
 * narrows the interface's String? to String, so it is never null.
 */
package mobi.garlavel.gallery.ml.state.sound

/**
 * Reports whether the feed plays with sound.
 */
class ClientSoundStateProviderImpl(
    private val feedSoundStateCriterion: FeedSoundStateCriterion
) : ClientSoundStateProvider {

    override fun getClientSoundState(): String =
        if (feedSoundStateCriterion.isFeedSoundEnabled) SOUND_ON else SOUND_OFF

    private companion object {
        const val SOUND_ON = "soundOn"
        const val SOUND_OFF = "soundOff"
    }
}
