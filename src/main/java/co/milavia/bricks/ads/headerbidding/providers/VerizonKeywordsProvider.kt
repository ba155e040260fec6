package co.`milavia`.bricks.ads.headerbidding.providers

import android.content.Context
import co.`milavia`.bricks.ads.util.VerizonAdSize
import co.`milavia`.bricks.ads.util.VerizonUtils
import com.verizon.ads.Bid
import com.verizon.ads.BidRequestListener
import com.verizon.ads.ErrorInfo
import com.verizon.ads.RequestMetadata
import com.verizon.ads.inlineplacement.InlineAdFactory
import io.reactivex.Observable

/**
 * Asks Verizon for a bid on an inline placement of one size. The stream emits the won bid with its
 * price and ends, or fails when no bid came back.
 */
class VerizonKeywordsProvider {

    class VerizonKeywordsData(val price: Double, val keywords: String, val bid: Bid)

    fun getKeywords(
        context: Context,
        placementId: String,
        adSize: VerizonAdSize,
        userSex: String
    ): Observable<VerizonKeywordsData> = Observable.create { emitter ->
        val metadata = RequestMetadata.Builder()
            .setUserGender(VerizonUtils.getVerizonGender(userSex))
            .build()
        InlineAdFactory.requestBid(context, placementId, listOf(adSize.adSize), metadata, object : BidRequestListener {
            override fun onComplete(bid: Bid?, errorInfo: ErrorInfo?) {
                // The bid value is in thousandths of the currency unit.
                val price = bid?.value?.toDoubleOrNull()
                if (bid == null || price == null) {
                    emitter.tryOnError(VerizonException(errorInfo?.description ?: "no bid"))
                } else {
                    val cpm = price / 1000
                    emitter.onNext(VerizonKeywordsData(cpm, "$KEYWORD_PRICE:$cpm", bid))
                    emitter.onComplete()
                }
            }
        })
    }

    private companion object {
        const val KEYWORD_PRICE = "vz_price"
    }
}
