/*
 * Bid inputs: context, seller ID, test flag and a bid lifetime in milliseconds, none defaulted.
 */
package co.`milavia`.bricks.ads.headerbidding.adapters.data

import android.content.Context

data class AppodealHBData(
  val context: Context,
  val sellerId : String,
  val testAdModeAvailable: Boolean,         // test flag

  val bidLifeTimeMillis: Long
)
