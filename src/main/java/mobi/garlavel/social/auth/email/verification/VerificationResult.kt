/*
 * Gson maps a JSON object's "result" flag and optional "reason" string into this mutable holder.
 */
package mobi.garlavel.social.auth.email.verification

import co.`milavia`.bricks.DontObfuscate

import com.google.gson.annotations.SerializedName

@DontObfuscate
data class VerificationResult(
    @SerializedName("result")
    var result: Boolean,
    @SerializedName("reason")
    var reason: String?
)
