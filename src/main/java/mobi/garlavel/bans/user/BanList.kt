/*
 * Gson model holding the bans read from a JSON "bans" array.
 */
package mobi.garlavel.bans.user

import com.google.gson.annotations.SerializedName

data class BanList(
        @SerializedName("bans")
        val bans: List<BanInfo>
)
