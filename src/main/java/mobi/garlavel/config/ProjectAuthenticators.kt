/*
 * Builds a SocialAuthenticator for each sign-in provider through default interface methods. The
 * Facebook, Google and Apple defaults assemble a working authenticator from their SDK objects and
 * create fresh helper objects on every call. The Twitter, Odnoklassniki and VK defaults raise a
 * soft assertion naming Project.current and return ProjectInvalidAuthenticator, so an
 * implementation has to override them to offer those providers.
 */
package mobi.garlavel.config

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import co.`milavia`.auth.permissions.FacebookPermissionsCriterion
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.token.AppleAuthenticator
import co.`milavia`.auth.token.FacebookAuthenticator
import co.`milavia`.auth.token.GoogleAuthenticator
import co.`milavia`.auth.user.AppleTokenStore
import co.`milavia`.auth.user.AppleUserFetcher
import co.`milavia`.auth.user.FacebookUserFetcher
import co.`milavia`.auth.user.Person
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.rx.RxActivityResultManager

import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.firebase.auth.FirebaseAuth

import io.reactivex.Observable

import mobi.garlavel.config.exception.ProjectInvalidAuthenticator
import mobi.garlavel.social.auth.utils.GoogleLoginCredentialsProvider

interface ProjectAuthenticators {

    fun facebookAuthenticator(
        activityResultManager: RxActivityResultManager,
        activity: FragmentActivity,
        permissionsCriterion: FacebookPermissionsCriterion,
        ageRestrictionEnabled: Boolean,
        minAge: Long
    ): SocialAuthenticator {
        // LoginManager is the Facebook SDK's shared instance, while the user fetcher and a new
        // CallbackManager are created on each call and handed to this one authenticator.
        val loginManager = LoginManager.getInstance()
        val fetcher = FacebookUserFetcher(activity, minAge)
        val callbackManager = CallbackManager.Factory.create()
        return FacebookAuthenticator(
            activityResultManager,
            activity,
            loginManager,
            fetcher,
            callbackManager,
            permissionsCriterion,
            ageRestrictionEnabled
        )
    }

    @SuppressWarnings("LongParameterList")
    fun googleAuthenticator(
        activity: Activity,
        activityResultManager: RxActivityResultManager,
        loginCredentialsProvider: GoogleLoginCredentialsProvider,
        isAgeRestrictionEnabled: Boolean,
        minAge: Long,
        playServicesInitialization: (Activity) -> Observable<Any>,
        personRequest: (String) -> Observable<Person>
    ): SocialAuthenticator {
        // The age-range scope is requested only when age restriction is on; the ID token and the
        // server auth code are both requested with the same uid from the credentials provider,
        // which is read twice, and a null uid is passed as an empty string.
        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .apply {
                if (isAgeRestrictionEnabled) {
                    requestScopes(Scope("https://www.googleapis.com/auth/profile.agerange.read"))
                }
            }
            .requestIdToken(loginCredentialsProvider.getCredentials().uid.orEmpty())
            .requestServerAuthCode(loginCredentialsProvider.getCredentials().uid.orEmpty())
            .requestEmail()
            .build()
        // The client is bound to this activity and these options; GoogleAuthenticator receives it
        // together with the Play Services initialization and person lookup functions.
        val googleSignInClient = GoogleSignIn.getClient(activity, gso)
        return GoogleAuthenticator(
            activity,
            activityResultManager,
            googleSignInClient,
            playServicesInitialization,
            personRequest,
            minAge,
            isAgeRestrictionEnabled
        )
    }

    fun twitterAuthenticator(
        activityResultManager: RxActivityResultManager,
        activity: FragmentActivity,
        twitterInitializer: Initializer
    ): SocialAuthenticator {
        // Default for projects without Twitter sign-in: the assertion names Project.current, and
        // the method still returns a ProjectInvalidAuthenticator afterwards, so overriding it is
        // the only way to get a usable Twitter authenticator.
        SoftAssert.fail("There is no authenticator for the project: ${Project.current}")

        return ProjectInvalidAuthenticator()
    }

    fun odnoklassnikiAuthenticator(
        activityResultManager: RxActivityResultManager,
        activity: FragmentActivity,
        appId: String,
        appKey: String,
        redirectUrl: String
    ): SocialAuthenticator {
        // Same fallback as the Twitter default, for Odnoklassniki sign-in.
        SoftAssert.fail("There is no authenticator for the project: ${Project.current}")

        return ProjectInvalidAuthenticator()
    }

    fun vkAuthenticator(
        activityResultManager: RxActivityResultManager,
        activity: FragmentActivity
    ): SocialAuthenticator {
        // Same fallback for VK sign-in.
        SoftAssert.fail("There is no authenticator for the project: ${Project.current}")

        return ProjectInvalidAuthenticator()
    }

    fun appleAuthenticator(
        activity: Activity
    ): SocialAuthenticator {
        // Uses the shared FirebaseAuth instance with a new AppleUserFetcher and AppleTokenStore on
        // each call, passed by name to AppleAuthenticator.
        val firebaseAuth = FirebaseAuth.getInstance()
        val appleUserFetcher = AppleUserFetcher()
        val appleTokenStore = AppleTokenStore()
        return AppleAuthenticator(
            activity = activity,
            auth = firebaseAuth,
            appleUserFetcher = appleUserFetcher,
            appleTokenStore = appleTokenStore
        )
    }
}
