package mobi.garlavel.bans.user

import com.google.gson.annotations.SerializedName

/**
 * One strike as the strike endpoint answers it.
 */
data class Strike(
        @SerializedName("strike")
        val strike: StrikeInfo
)
