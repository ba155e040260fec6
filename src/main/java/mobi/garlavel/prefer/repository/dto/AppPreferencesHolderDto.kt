/*
 * Received preferences wrapper whose list may be null when absent.
 */
package mobi.garlavel.prefer.repository.dto

import co.`milavia`.bricks.DontObfuscate

@DontObfuscate
data class AppPreferencesHolderDto(
        val preferences: List<AppPreferencesDto>?
)
