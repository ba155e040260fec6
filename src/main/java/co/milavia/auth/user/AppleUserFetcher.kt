/*
 * Turns a Firebase-authenticated Apple sign-in into a SocialToken. The user id comes from the
 * provider entry whose providerId is apple.com, avatar, name and email come from the Firebase user
 * itself, and both tokens are passed through unchanged.
 */
package co.`milavia`.auth.user

import co.`milavia`.auth.social.token.SocialToken
import co.`milavia`.auth.token.AppleAuthenticator
import co.`milavia`.auth.type.AuthSystem

class AppleUserFetcher {
    fun fetchAppleUser(accessToken: AppleAuthenticator.FirebaseAuthAccessToken): SocialToken {
        // first throws NoSuchElementException when no provider entry matches.
        val userInfo = accessToken.firebaseUser.providerData.first { info ->
            info.providerId == APPLE_PROVIDER_ID
        }

        return SocialToken(
            authSystem = AuthSystem.APPLE,
            token = accessToken.accessToken,
            secret = accessToken.tokenSecret,
            isTooYoung = false,
            user = AuthUser(
                id = userInfo.uid,
                avatarUrl = accessToken.firebaseUser.photoUrl?.toString(),
                name = accessToken.firebaseUser.displayName,
                email = accessToken.firebaseUser.email
            )
        )
    }

    companion object {
        const val APPLE_PROVIDER_ID = "apple.com"
    }
}
