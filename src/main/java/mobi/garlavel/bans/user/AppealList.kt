package mobi.garlavel.bans.user

import com.google.gson.annotations.SerializedName

/**
 * The user's appeals as the server sends them.
 */
data class AppealList(
        @SerializedName("appeals")
        val appeals: ArrayList<AppealInfo>
)
