package co.`milavia`.auth.validation

import com.google.gson.annotations.SerializedName

/**
 * Server answer whether a nick or email is still free.
 */
data class FieldAvailability(
    @SerializedName("available")
    val available: Boolean
)
