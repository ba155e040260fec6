package co.`milavia`.auth.user

import com.google.gson.annotations.SerializedName

/**
 * The part of a Google People API person the app reads: the age ranges of the user.
 */
data class Person(
    @SerializedName("ageRanges")
    val ageRanges: List<AgeRangeType>? = null
) {
    data class AgeRangeType(
        @SerializedName("ageRange")
        val ageRange: String? = null
    )
}
