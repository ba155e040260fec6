/*
 * Sends an email change request on the io scheduler and maps each response to the email that was
 * requested, so subscribers get back the address they submitted, not the response body.
 */
package mobi.garlavel.social.auth.email.verification.repository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

class ChangeEmailRepository(private val account: GarlaVelRestRequestRx.Account) {

    /**
     * The injected path uses the Account object.
     */
    @Inject
    constructor() : this(GarlaVelRestRequestRx.Account)

    fun changeEmail(email: String): Observable<String> =
            account.changeEmail(email).map { keepEmail(email, it) }.subscribeOn(Schedulers.io())

    private fun keepEmail(email: String, response: RestResponse<*>): String {
        return email
    }

}
