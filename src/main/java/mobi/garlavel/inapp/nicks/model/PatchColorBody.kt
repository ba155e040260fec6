/*
 * Data class wrapping one mutable color string, with value-based equality.
 */
package mobi.garlavel.inapp.nicks.model

import co.`milavia`.bricks.DontObfuscate

@DontObfuscate
data class PatchColorBody(var color: String)
