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
    var id: Long = 0,
    @SerializedName("featured")
    var featured: Int = 0,
    @SerializedName("subscriptions")
    var subscriptions: Int = 0,
    @SerializedName("collective")
    var collective: Int = 0,
    @SerializedName("news")
    var news: Int = 0,
    @SerializedName("recommended")
    var recommended: Int = 0,
)
