package ads.config

import android.app.Activity
import android.content.Context

import mobi.garlavel.gallery.items.ActivityResultManager

import co.`milavia`.auth.user.Person

import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.firebase.auth.FirebaseAuth

import io.reactivex.Observable

import noopauth.NoOpAuthenticator

import permissions.PermissionsCriterion

import authentication.Authenticator2

import credentials.LoginCredentialsProvider

import authenticators.AppleAuthenticator
import authenticators.FacebookAuthenticator
import authenticators.GoogleAuthenticator
import authenticators.GoogleOldTokenProvider

import authsupport.AgeRestrictionPolicy
import authsupport.AppleCredentialProvider
import authsupport.AppleSignInHelper

import assertions.Assertions

/**
 * Each method builds a new authenticator on every call, so callers must not expect a shared
 * instance.
 */
interface AuthenticatorFactory {

    /**
     * The login manager is a shared instance, while a fresh callback manager is created per
     * authenticator.
     */
    fun createFacebookAuthenticator(
        activityResultManager: ActivityResultManager,
        permissionsCriterion: PermissionsCriterion,
        ageRestrictionEnabled: Boolean,
        minAge: Long,
        context: Context
    ): Authenticator2 =
        FacebookAuthenticator(
            activityResultManager,
            LoginManager.getInstance(),
            AgeRestrictionPolicy(context, minAge),
            CallbackManager.Factory.create(),
            permissionsCriterion,
            ageRestrictionEnabled
        )

    /**
     * Every call creates its own credential provider and sign-in helper.
     */
    fun appleAuthenticator(): Authenticator2 {
        val firebaseAuth = FirebaseAuth.getInstance()
        val credentialProvider = AppleCredentialProvider()
        val appleSignInHelper = AppleSignInHelper()
        return AppleAuthenticator(firebaseAuth, credentialProvider, appleSignInHelper)
    }

    /**
     * No real authenticator exists here. Callers still get a non-null no-op object if the
     * assertion does not stop execution.
     */
    fun twitterAuthenticator(): Authenticator2 {
        Assertions.fail("There is no authenticator for the project: ${AppFlavor.getFlavor()}")
        return NoOpAuthenticator()
    }

    /**
     * Same behaviour: the assertion is followed by a no-op authenticator.
     */
    fun createFallbackAuthenticator(activityResultManager: ActivityResultManager): Authenticator2 {
        Assertions.fail("There is no authenticator for the project: ${AppFlavor.getFlavor()}")
        return NoOpAuthenticator()
    }

    /**
     * Same behaviour; the parameters are not read.
     */
    fun createRedirectAuthenticator(
        context: Context,
        activityResultManager: ActivityResultManager,
        appId: String,
        appKey: String,
        redirectUrl: String
    ): Authenticator2 {
        Assertions.fail("There is no authenticator for the project: ${AppFlavor.getFlavor()}")
        return NoOpAuthenticator()
    }

    fun createGoogleAuthenticator(
        activityResultManager: ActivityResultManager,
        loginCredentialsProvider: LoginCredentialsProvider,
        isAgeRestrictionEnabled: Boolean,
        minAge: Long,
        playServicesInitialization: Function1<Activity, Observable<Any>>,
        personRequest: Function1<String, Observable<Person>>,
        googleOldTokenProvider: GoogleOldTokenProvider
    ): Authenticator2 {

        // The options start from the standard sign-in defaults, and scopes are added on top.
        val defaultSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN

        val builder = GoogleSignInOptions.Builder(defaultSignInOptions)

        // The age-range scope is requested only when the age restriction is on.
        if (isAgeRestrictionEnabled) {
            builder.requestScopes(Scope("https://www.googleapis.com/auth/profile.agerange.read"))
        }

        val googleCredentials = loginCredentialsProvider.credentials.googleServerClientId()
        // With an empty client id, both the ID token and the server auth code are skipped. Both
        // are always requested together with the same id.
        if (googleCredentials.isNotEmpty()) {
            builder.requestIdToken(googleCredentials)
            builder.requestServerAuthCode(googleCredentials)
        }
        // Email is requested in every case.
        builder.requestEmail()

        val gso = builder.build()

        return GoogleAuthenticator(
            activityResultManager,
            gso,
            playServicesInitialization,
            personRequest,
            minAge,
            isAgeRestrictionEnabled,
            googleOldTokenProvider
        )
    }
}
