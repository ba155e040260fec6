/*
 * Turns a notification sound parameter into a result. The two reserved words select silence or the
 * system default notification URI. Any other string is treated as a raw resource name and resolved
 * to a URI, which may be null.
 */
package mobi.garlavel.notifications.decorators.sound

import android.content.Context
import android.net.Uri
import android.provider.Settings

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.UriUtils

import javax.inject.Inject

class NotificationSoundParamParser @Inject constructor(
    private val appContext: Context
) {

    /**
     * Returns null for an empty name. A lookup that throws is reported through Assert.fail instead
     * of yielding a URI.
     */
    private fun resolveRawResourceUri(resName: String): Uri? {
        if (resName.isNotEmpty()) {
            try {
                return UriUtils.getUriForRawResName(appContext, resName)
            } catch (throwable: Throwable) {
                Assert.fail(throwable)
            }
        }
        return null
    }

    fun parse(sound: String): SoundResult {
        // Matching is exact and case-sensitive, so "Silent" is not treated as silence and is
        // looked up as a raw resource name.
        return when (sound) {
            SILENT -> SilentSoundResult
            DEFAULT -> DefaultSoundResult
            else -> CustomSoundResult(resolveRawResourceUri(sound))
        }
    }

    /**
     * The silent variant always carries a null URI, while the custom variant carries null when the
     * resource lookup fails.
     */
    sealed class SoundResult(val uri: Uri?)

    object SilentSoundResult : SoundResult(null)
    object DefaultSoundResult : SoundResult(Settings.System.DEFAULT_NOTIFICATION_URI)
    class CustomSoundResult(uri: Uri?) : SoundResult(uri)

    companion object {

        const val SILENT = "silent"
        const val DEFAULT = "default"
    }
}
