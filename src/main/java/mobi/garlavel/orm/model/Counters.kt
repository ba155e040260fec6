package mobi.garlavel.orm.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Unread counters of the feeds, as the server sends them. Stored as a single row: every instance
 * has the default id 0.
 */
@Entity
data class Counters(
    @PrimaryKey
    val id: Long = 0,
    @SerializedName("featured")
    val featured: Int = 0,
    @SerializedName("subscriptions")
    val subscriptions: Int = 0,
    @SerializedName("collective")
    val collective: Int = 0,
    @SerializedName("news")
    val news: Int = 0,
    @SerializedName("recommended")
    val recommended: Int = 0,
)
