/*
 * Builds the fragment for an auth, onboarding or e-mail screen from its string key. supports
 * answers from supportedKeys, and getFragment builds the matching fragment. Most screens are
 * created with no arguments, and e-mail verification reads the Intent instead. Register, login and
 * logout share one fallback branch that reads an AuthSystem, plus an AuthUser for registration,
 * from the args Bundle under the companion keys. Both methods compare plain strings, so every key
 * must be spelled the same way in supportedKeys and in the when branches.
 */
package mobi.garlavel.social.auth

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser
import co.`milavia`.bricks.Assert

import javax.inject.Inject

import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.main.menu.navigation.fragments.FragmentCreator
import mobi.garlavel.onboarding.age.UserAgeChoiceFragment
import mobi.garlavel.onboarding.ageV2.UserAgeChoice2Fragment
import mobi.garlavel.onboarding.classifier.UserClassifierFragment
import mobi.garlavel.onboarding.gender.UserGenderChoiceFragment
import mobi.garlavel.onboarding.ifunnyx.onboarding.GarlaVelXTransitionFragment
import mobi.garlavel.prefer.AppPreferencesFragment
import mobi.garlavel.social.auth.email.verification.ChangeEmailFragment
import mobi.garlavel.social.auth.email.verification.EmailVerificationFragment
import mobi.garlavel.social.auth.facebook.FacebookLoginFragment
import mobi.garlavel.social.auth.home.ab.NewAuthHomeFragment
import mobi.garlavel.social.auth.home.social.SocialAuthHomeFragment
import mobi.garlavel.social.auth.login.social.SocialFragmentLoginView
import mobi.garlavel.social.auth.logout.FragmentLogoutView
import mobi.garlavel.social.auth.register.social.SocialFragmentRegisterView

/**
 * Screens "NewAuthHomeFragment", Facebook login and social auth home don't receive arguments;
 * the others need a [Bundle] with [AUTH_SYSTEM_KEY].
 */
@ActivityScope
class AuthFragmentCreator @Inject constructor(): FragmentCreator {

    /**
     * Only this list decides what supports returns. A key handled in getFragment but missing here
     * is never reported as supported. A key listed here with no branch of its own falls into the
     * Bundle branch and ends in its null case.
     */
    private val supportedKeys = arrayOf("mobi.garlavel.social.auth.home.social.SocialAuthHomeFragment", "SocialFragmentLoginView",
            "SocialFragmentRegisterView", "NewAuthHomeFragment",
            "mobi.garlavel.social.auth.facebookFacebookLoginFragment.TAG", "FragmentLogoutView",
            // the onboarding's screens (OnboardingController opens them by their controllers' tags)
            "GarlaVelXTransitionFragment", UserClassifierFragment.TAG, UserGenderChoiceFragment.TAG, UserAgeChoiceFragment.TAG,
            UserAgeChoice2Fragment.TAG, AppPreferencesFragment.TAG,
            // the e-mail verification (EmailVerificationActivity) and its change of address
            EmailVerificationFragment.TAG, ChangeEmailFragment.TAG)

    /**
     * Branches are tried in order and the first match wins. Only the last branch touches args, so
     * args may be null or of any type for every other key.
     */
    override fun getFragment(screenKey: String, args: Any?, intent: Intent?): Fragment? {
        return when {
            "NewAuthHomeFragment" == screenKey -> {
                NewAuthHomeFragment()
            }

            "mobi.garlavel.social.auth.facebookFacebookLoginFragment.TAG" == screenKey -> {
                FacebookLoginFragment()
            }

            "mobi.garlavel.social.auth.home.social.SocialAuthHomeFragment" == screenKey -> {
                SocialAuthHomeFragment()
            }

            "GarlaVelXTransitionFragment" == screenKey -> GarlaVelXTransitionFragment()
            UserClassifierFragment.TAG == screenKey -> UserClassifierFragment()
            UserGenderChoiceFragment.TAG == screenKey -> UserGenderChoiceFragment()
            UserAgeChoiceFragment.TAG == screenKey -> UserAgeChoiceFragment()
            UserAgeChoice2Fragment.TAG == screenKey -> UserAgeChoice2Fragment()
            AppPreferencesFragment.TAG == screenKey -> AppPreferencesFragment()
            // the verification takes its trigger from the activity's intent
            EmailVerificationFragment.TAG == screenKey -> EmailVerificationFragment.createFragment(intent!!)
            ChangeEmailFragment.TAG == screenKey -> ChangeEmailFragment()

            else -> {
                // From here on, args must be a Bundle, and a null or non-Bundle value makes this
                // cast throw.
                val arg = args as Bundle
                // A missing key is reported through Assert.fail. If execution continues,
                // getSerializable returns null and the non-null cast below throws.
                if (arg.containsKey(AUTH_SYSTEM_KEY).not()) {
                    Assert.fail("Auth System should be provided")
                }
                val type: AuthSystem = arg.getSerializable(AUTH_SYSTEM_KEY) as AuthSystem
                // All three inner screens reuse the AuthSystem read above. Any other key reaching
                // this point returns null instead of failing.
                when (screenKey) {
                    "SocialFragmentRegisterView" -> {
                        val fragment = SocialFragmentRegisterView()
                        fragment.setAuthSystem(type)
                        // USER_KEY is optional. getParcelable returns null when it is absent, and
                        // setUser receives that null.
                        fragment.setUser(arg.getParcelable(USER_KEY))
                        fragment
                    }
                    "SocialFragmentLoginView" -> {
                        val fragment = SocialFragmentLoginView()
                        fragment.setAuthSystem(type)
                        fragment
                    }
                    "FragmentLogoutView" -> {
                        val fragment = FragmentLogoutView()
                        fragment.setAuthSystem(type)
                        fragment
                    }
                    else -> {
                        null
                    }
                }
            }
        }
    }

    override fun supports(key: String): Boolean {
        return supportedKeys.contains(key)
    }

    /**
     * These are the Bundle keys that callers put into args for the register, login and logout
     * screens.
     */
    companion object {
        /** Auth System [AuthSystem] - passed to the created auth fragment */
        const val AUTH_SYSTEM_KEY = "mobi.garlavel.social.auth.AuthFragmentCreator.AUTH_SYSTEM_KEY"
        /** [AuthUser] - filled user info */
        const val USER_KEY = "mobi.garlavel.social.auth.AuthFragmentCreator.USER_KEY"
    }
}
