/*
 * Forwards the context, auth system and credentials unchanged to getTokenRx and returns its
 * Observable as is. It adds no mapping, retry or error handling of its own.
 */
package mobi.garlavel.social.auth.injection.email

import android.content.Context

import co.`milavia`.auth.login.LoginCredentials
import co.`milavia`.auth.rest.content.AccessToken
import co.`milavia`.auth.type.AuthSystem

import io.reactivex.Observable

import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest

internal class EmailLoginTokenFunction(private val request: GarlaVelOAuthRequest) : Function3<Context, AuthSystem, LoginCredentials, Observable<AccessToken>> {

    override fun invoke(p1: Context, p2: AuthSystem, p3: LoginCredentials): Observable<AccessToken> {
        return request.getTokenRx(p1, p2, p3)
    }
}
