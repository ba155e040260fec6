/*
 * Maps every item from users.checkNick to FieldAvailability(true), so this function never emits
 * FieldAvailability(false). Errors from checkNick reach the subscriber unchanged.
 */
package mobi.garlavel.social.auth.injection.email

import co.`milavia`.auth.validation.FieldAvailability

import io.reactivex.Observable

import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

internal class NickAvailabilityFunction(private val users: GarlaVelRestRequestRx.Users) : Function1<String, Observable<FieldAvailability>> {
    override fun invoke(p1: String): Observable<FieldAvailability> {
        return users.checkNick(p1).map { FieldAvailability(true) }
    }
}
