package co.`milavia`.bricks.ads.headerbidding.adapters.data

import android.content.Context

/**
 * Like SmaatoHBData, bidLifeTimeMillis has no default and must be given.
 */
data class VerizonHBData(
  val context: Context,
  val placementId: String,

  val bidLifeTimeMillis: Long
)
