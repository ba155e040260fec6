package mobi.garlavel.notifications.entities

import com.google.gson.annotations.SerializedName

/**
 * The "context" of a level up push.
 */
data class LevelUpDataContext(
    @SerializedName("ratingLevelId")
    val ratingLevelId: String? = null
)
