package mobi.garlavel.bans.user

import com.google.gson.annotations.SerializedName

/**
 * One ban as the ban endpoint answers it.
 */
data class Ban(
        @SerializedName("ban")
        val ban: BanInfo
)
