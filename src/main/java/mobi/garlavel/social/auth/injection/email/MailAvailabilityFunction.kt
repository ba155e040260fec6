package mobi.garlavel.social.auth.injection.email

import co.`milavia`.auth.validation.FieldAvailability

import io.reactivex.Observable

import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * Adapts users.checkMail to a String function; the address is forwarded unchanged.
 */
internal class MailAvailabilityFunction(private val users: GarlaVelRestRequestRx.Users) : Function1<String, Observable<FieldAvailability>> {
    override fun invoke(p1: String): Observable<FieldAvailability> {
        return users.checkMail(p1)
    }
}
