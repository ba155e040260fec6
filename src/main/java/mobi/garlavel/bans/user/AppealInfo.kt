/*
 * An appeal as Gson reads it from the server. The raw status and reason strings are mapped on each
 * read to AppealStatus and BanReason, and the creation date is converted from seconds to
 * milliseconds.
 */
package mobi.garlavel.bans.user

import com.google.gson.annotations.SerializedName
import mobi.garlavel.bans.BanReason
import java.util.concurrent.TimeUnit

/**
 * One appeal against a ban or a strike (dates in seconds, like the bans).
 */
class AppealInfo {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("ban_id")
    var banId: String? = null

    @SerializedName("strike_id")
    var strikeId: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("reason")
    var reason: String? = null

    /**
     * Stays 0 when the server omits it.
     */
    @SerializedName("date_create")
    var creationDate: Long = 0

    val appealStatus: AppealStatus
        get() = AppealStatus.getStatusByValue(status)

    val banReason: BanReason
        get() = BanReason.getReasonByValue(reason)

    /**
     * For example, 1600000000 seconds become 1600000000000 ms.
     */
    val creationDateInMillis: Long
        get() = TimeUnit.SECONDS.toMillis(creationDate)
}
