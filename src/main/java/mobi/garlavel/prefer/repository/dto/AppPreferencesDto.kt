/*
 * One received preference entry, holding a name and an icon string.
 */
package mobi.garlavel.prefer.repository.dto

import co.`milavia`.bricks.DontObfuscate

@DontObfuscate
data class AppPreferencesDto(
        val name: String,
        val icon: String
)
