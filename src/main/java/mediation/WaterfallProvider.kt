package mediation

import co.`milavia`.bricks.ads.in_house_mediation.waterfall.dto.WaterfallDto
import io.reactivex.Observable

/**
 * Gives the in-house waterfall of networks to try, in order.
 */
interface WaterfallProvider {
    fun getWaterfall(): Observable<WaterfallDto>
}
