/*
 * Wraps a plain list of preferences as a single object.
 */
package mobi.garlavel.prefer.model

import co.`milavia`.bricks.DontObfuscate

@DontObfuscate
data class AppPreferencesHolder(
        val preferences: List<AppPreference>
)
