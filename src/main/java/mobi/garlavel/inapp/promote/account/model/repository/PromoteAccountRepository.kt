/*
 * A thin repository that forwards promotion calls to a REST account endpoint and returns their Rx
 * streams unchanged, leaving threading and subscription to callers. The injectable constructor
 * binds the GarlaVelRestRequestRx.Account object, while the primary constructor accepts any
 * instance.
 */
package mobi.garlavel.inapp.promote.account.model.repository

import io.reactivex.Observable

import javax.inject.Inject

import mobi.garlavel.arch.model.Repository
import mobi.garlavel.inapp.promote.account.model.entities.PromoteAccountStatus
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

class PromoteAccountRepository(
    private val account: GarlaVelRestRequestRx.Account
) : Repository {

    @Inject
    constructor() : this(GarlaVelRestRequestRx.Account)

    fun cancelPromotion(): Observable<RestResponse<Void>> {
        return account.cancelPromotion()
    }

    fun getCurrentPromotionStatus(): Observable<RestResponse<PromoteAccountStatus>> {
        return account.getActivePromotion()
    }
}
