/*
 * Describes a social sign-in source: its auth system and an observable stream of token results.
 */
package co.`milavia`.auth.social.token

import co.`milavia`.auth.status.AuthResource
import co.`milavia`.auth.type.AuthSystem
import io.reactivex.Observable

interface SocialAuthenticator {
    val user: Observable<AuthResource<SocialToken>>
    val authSystem: AuthSystem
}
