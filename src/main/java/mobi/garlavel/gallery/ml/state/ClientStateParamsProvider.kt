/*
 * Builds a comma-separated client-state string from the sound state and the connection type's
 * string, leaving out whichever part is null; with no sound state on Wi-Fi the result is netWifi.
 */
package mobi.garlavel.gallery.ml.state

import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.ml.state.connection.ClientConnectionProvider
import mobi.garlavel.gallery.ml.state.connection.FeedConnectionType
import mobi.garlavel.gallery.ml.state.sound.ClientSoundStateProvider

@GalleryScope
class ClientStateParamsProvider @Inject constructor(
    private val clientSoundStateProvider: ClientSoundStateProvider,
    private val clientConnectionProvider: ClientConnectionProvider
) {
    fun getClientState(): String? = listOfNotNull(
        clientSoundStateProvider.getClientSoundState(),
        clientConnectionProvider.provideConnectionType()?.type
    )
        .joinToString(",").let { if (it.isNotEmpty()) it else null }
}
