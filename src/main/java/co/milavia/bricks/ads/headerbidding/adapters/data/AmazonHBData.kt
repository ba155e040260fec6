/*
 * Settings for one bid request: only appId, slotId, the test flag and context are required, and
 * the rest default to an empty load ID, a -1 lifetime, no price list and a 10-second timeout.
 */
package co.`milavia`.bricks.ads.headerbidding.adapters.data

import android.content.Context
import co.`milavia`.bricks.ads.headerbidding.price.PriceList
import java.util.concurrent.TimeUnit

data class AmazonHBData(
  val appId: String,
  val slotId: String,
  val testAdModeAvailable: Boolean,

  val context: Context,
  val mopubLoadId: String = "",
  val bidLifeTimeMillis: Long = -1L,
  val priceList: PriceList? = null,
  val timeOutMs: Long = TimeUnit.SECONDS.toMillis(10)
)
