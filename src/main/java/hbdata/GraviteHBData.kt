package hbdata

import android.content.Context

/**
 * Settings of the Gravite banner header bidding adapter. bidLifetime is the bid lifetime in
 * milliseconds (-1 or less: the bid counts only while it is new); bidFloor is the lowest price
 * asked for.
 */
data class GraviteHBData(
    val context: Context,
    val placementId: Int,
    val bundleId: String,
    val bidFloor: Float,
    val bidLifetime: Long,
    val isMaxMediationEnabled: Boolean,
)
