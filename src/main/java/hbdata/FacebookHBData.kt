package hbdata

import android.content.Context

/**
 * Settings of the Facebook native header bidding adapter. bidTimeout is the bid lifetime in
 * milliseconds (-1 or less: the bid counts only while it is new).
 */
data class FacebookHBData(
    val context: Context,
    val appId: String,
    val placementId: String,
    val isTestMode: Boolean,
    val publisherId: String = "",
    val bidTimeout: Long = -1L,
)
