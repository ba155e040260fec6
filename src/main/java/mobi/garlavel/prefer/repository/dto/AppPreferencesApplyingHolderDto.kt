/*
 * Request body that wraps the preference entries to apply on the server.
 */
package mobi.garlavel.prefer.repository.dto

import co.`milavia`.bricks.DontObfuscate

@DontObfuscate
data class AppPreferencesApplyingHolderDto(
        val preferences: List<AppPreferencesApplyingDto>
)
