/*
 * Wraps the account confirm-email request as an Observable that emits no items and ends with
 * completion or an error, with the request subscribed on the io scheduler.
 */
package mobi.garlavel.social.auth.email.verification.repository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

class EmailVerificationRepository(
    private val account: GarlaVelRestRequestRx.Account,
    users: GarlaVelRestRequestRx.Users
) {

    /**
     * Dependency injection uses this no-argument constructor, which passes the Account and Users
     * objects.
     */
    @Inject
    constructor() : this(GarlaVelRestRequestRx.Account, GarlaVelRestRequestRx.Users)

    /**
     * Completes when the confirm response arrives; the request is subscribed on the io scheduler.
     */
    fun verifyEmail(): Observable<Void> =
            account.confirmEmail().ignoreElements().toObservable<Void>().subscribeOn(Schedulers.io())

    private fun extractData(response: RestResponse<Void>): Void = response.data
}
