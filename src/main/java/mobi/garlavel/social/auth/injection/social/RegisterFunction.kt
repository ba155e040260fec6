/*
 * Adapts the Users REST request object to the two-argument registration function type, so that
 * invoking this function simply delegates to users.register with the same auth system and
 * credentials.
 */
package mobi.garlavel.social.auth.injection.social

import co.`milavia`.auth.register.RegisterCredentials
import co.`milavia`.auth.type.AuthSystem

import io.reactivex.Observable

import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

internal class RegisterFunction(private val users: GarlaVelRestRequestRx.Users) : (AuthSystem, RegisterCredentials) -> Observable<Any> {

    override fun invoke(p1: AuthSystem, p2: RegisterCredentials): Observable<Any> = users.register(p1, p2)
}
