/*
 * Builds a SocialAuthenticator for each sign-in route, with default method bodies, so an
 * implementing object such as DefaultAuthenticatorFactory gets working Facebook, Apple and Google
 * setups without overriding anything. Facebook and Apple wiring combine library singletons with
 * freshly created helpers. Google first derives its sign-in options from the age flag and the
 * stored credentials. The remaining routes report a failed assertion and fall back to a no-op
 * authenticator. Each call returns a new authenticator, so results share only the library
 * singletons they receive.
 */
package ads.config

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity

import co.`milavia`.auth.login.ILoginCredentialsProvider
import co.`milavia`.auth.permissions.FacebookPermissionsCriterion
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.token.AppleAuthenticator
import co.`milavia`.auth.token.FacebookAuthenticator
import co.`milavia`.auth.token.GoogleAuthenticator
import co.`milavia`.auth.user.AppleTokenStore
import co.`milavia`.auth.user.AppleUserFetcher
import co.`milavia`.auth.user.FacebookUserFetcher
import co.`milavia`.auth.user.Person
import co.`milavia`.bricks.rx.RxActivityResultManager

import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.firebase.auth.FirebaseAuth

import io.reactivex.Observable

import noopauth.NoOpAuthenticator

import assertions.Assertions

interface AuthenticatorFactory {

    /**
     * The login manager is a shared instance, while a fresh user fetcher and callback manager are
     * created per authenticator.
     */
    fun createFacebookAuthenticator(
        activityResultManager: RxActivityResultManager,
        permissionsCriterion: FacebookPermissionsCriterion,
        ageRestrictionEnabled: Boolean,
        minAge: Long,
        activity: FragmentActivity
    ): SocialAuthenticator =
        FacebookAuthenticator(
            activityResultManager,
            activity,
            LoginManager.getInstance(),
            FacebookUserFetcher(activity, minAge),
            CallbackManager.Factory.create(),
            permissionsCriterion,
            ageRestrictionEnabled
        )

    /**
     * Every call creates its own user fetcher and token store.
     */
    fun appleAuthenticator(activity: Activity): SocialAuthenticator {
        // FirebaseAuth.getInstance() returns the app-wide instance, so all Apple authenticators
        // share one Firebase session even though their fetcher and token store are new.
        val firebaseAuth = FirebaseAuth.getInstance()
        val appleUserFetcher = AppleUserFetcher()
        val appleTokenStore = AppleTokenStore()
        return AppleAuthenticator(activity, firebaseAuth, appleUserFetcher, appleTokenStore)
    }

    /**
     * The Twitter, fallback and redirect routes share this pattern. Assertions.fail reports the
     * current AppFlavor, then a NoOpAuthenticator is returned, so callers still receive a non-null
     * authenticator.
     */
    fun twitterAuthenticator(): SocialAuthenticator {
        Assertions.fail("There is no authenticator for the project: ${AppFlavor.current}")
        return NoOpAuthenticator()
    }

    fun createFallbackAuthenticator(activityResultManager: RxActivityResultManager): SocialAuthenticator {
        Assertions.fail("There is no authenticator for the project: ${AppFlavor.current}")
        return NoOpAuthenticator()
    }

    fun createRedirectAuthenticator(
        context: Context,
        activityResultManager: RxActivityResultManager,
        appId: String,
        appKey: String,
        redirectUrl: String
    ): SocialAuthenticator {
        Assertions.fail("There is no authenticator for the project: ${AppFlavor.current}")
        return NoOpAuthenticator()
    }

    /**
     * The activity, result manager, Play services initializer, person lookup, minAge and age flag
     * are forwarded unchanged. Only the sign-in options are built here.
     */
    fun createGoogleAuthenticator(
        activity: Activity,
        activityResultManager: RxActivityResultManager,
        loginCredentialsProvider: ILoginCredentialsProvider,
        isAgeRestrictionEnabled: Boolean,
        minAge: Long,
        playServicesInitialization: Function1<Activity, Observable<Any>>,
        personRequest: Function1<String, Observable<Person>>
    ): SocialAuthenticator {

        val defaultSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN

        // Starting from DEFAULT_SIGN_IN keeps the library's basic sign-in request, and the calls
        // below add to it.
        val builder = GoogleSignInOptions.Builder(defaultSignInOptions)

        // The age-range read scope is added only when age restriction is on.
        if (isAgeRestrictionEnabled) {
            builder.requestScopes(Scope("https://www.googleapis.com/auth/profile.agerange.read"))
        }

        // orEmpty turns a null uid into "", so a missing uid and an empty one both skip the ID
        // token and server auth code requests. For example, a null uid gives "", and only email
        // gets requested.
        val googleCredentials = loginCredentialsProvider.getCredentials().uid.orEmpty()
        if (googleCredentials.isNotEmpty()) {
            builder.requestIdToken(googleCredentials)
            builder.requestServerAuthCode(googleCredentials)
        }
        // Email is requested in every case, whether or not a token was configured.
        builder.requestEmail()

        val gso = builder.build()

        return GoogleAuthenticator(
            activity,
            activityResultManager,
            GoogleSignIn.getClient(activity, gso),
            playServicesInitialization,
            personRequest,
            minAge,
            isAgeRestrictionEnabled
        )
    }
}
