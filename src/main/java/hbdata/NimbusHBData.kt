package hbdata

import android.content.Context

/**
 * Settings of the Nimbus header bidding adapters. Revenue from networks listed in netPartners
 * (comma separated) is taken in full; other revenue is scaled down by scaleRate.
 */
data class NimbusHBData(
    val context: Context,
    val apiKey: String,
    val metaAppId: String?,
    val scaleRate: Double,
    val publisherId: String,
    val bidExpiration: Long,
    val netPartners: String,
    val testMode: Boolean = false
)
