package mobi.garlavel.social.auth.injection.email

import co.`milavia`.auth.validation.FieldAvailability

import io.reactivex.Observable

import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * Adapts users.checkMail to a String function; the address is forwarded unchanged. The server
 * answers 200 when the address is free, so a success maps to an available field.
 */
internal class MailAvailabilityFunction(private val users: GarlaVelRestRequestRx.Users) : Function1<String, Observable<FieldAvailability>> {
    override fun invoke(p1: String): Observable<FieldAvailability> {
        return users.checkMail(p1).map { FieldAvailability(true) }
    }
}
