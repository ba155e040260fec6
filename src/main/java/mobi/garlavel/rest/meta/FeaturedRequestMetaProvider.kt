/*
 * Builds the meta map attached to REST requests from the device's audio state and, conditionally,
 * a new-user flag. The volume goes under one key on the first call and under another on every
 * later call, tracked per instance.
 */
package mobi.garlavel.rest.meta

import android.media.AudioManager
import criterion.IsNewFlagCriterion
import mobi.garlavel.dialog.user.data.UserDataRepository
import javax.inject.Inject

/**
 * Attaches meta information to REST requests. The first request reports the initial sound level,
 * every later one reports the follow-up sound level.
 */
class FeaturedRequestMetaProvider @Inject constructor(
    private val audioManager: AudioManager,
    private val sendFlagIsNewCriterion: IsNewFlagCriterion,
    private val userDataRepository: UserDataRepository
) : MetaProvider {

    private var isFirstRequest = true

    override fun getMeta(): Map<String, String> {
        return buildMap {
            // The "is_new" entry is added only when the criterion does not match.
            if (!sendFlagIsNewCriterion.isMatch()) {
                put("is_new", userDataRepository.isNewUser().toString())
            }

            // Music-stream volume as a whole percentage of its maximum, truncated: 7 of 15 gives
            // 46.
            val volume =
                (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 100).toInt()
            if (isFirstRequest) {
                put("device_initial_sound", volume.toString())
                isFirstRequest = false
            } else {
                put("device_follow_up_sound", volume.toString())
            }

            val ringtoneMode = audioManager.ringerMode
            // Vibrate mode also counts as silent, so the value is "true" for either mode.
            put(
                "device_silent_mode",
                ((ringtoneMode == AudioManager.RINGER_MODE_SILENT || ringtoneMode == AudioManager.RINGER_MODE_VIBRATE).toString())
            )
        }
    }
}
