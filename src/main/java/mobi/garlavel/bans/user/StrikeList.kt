package mobi.garlavel.bans.user

import com.google.gson.annotations.SerializedName

/**
 * If "strikes" is absent, Gson leaves this null despite the non-null type.
 */
data class StrikeList(
        @SerializedName("strikes")
        val strikes: List<StrikeInfo>
)
