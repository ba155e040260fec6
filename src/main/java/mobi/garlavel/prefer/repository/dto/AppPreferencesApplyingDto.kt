package mobi.garlavel.prefer.repository.dto

import co.`milavia`.bricks.DontObfuscate

/**
 * A preference the user chose, as it is sent to the backend.
 */
@DontObfuscate
data class AppPreferencesApplyingDto(
        val name: String
)
