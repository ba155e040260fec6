/*
 * Bid inputs for one placement; galleryName defaults to empty and the bid lifetime to -1.
 */
package co.`milavia`.bricks.ads.headerbidding.adapters.data

import android.content.Context

data class FacebookHBData(
  val context: Context,
  val appId: String,
  val placementId: String,
  val isTestMode: Boolean,

  val galleryName: String = "",
  val bidLifeTimeMillis: Long = -1L
)
