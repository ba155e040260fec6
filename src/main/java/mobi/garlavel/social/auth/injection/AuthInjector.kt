/*
 * Routes auth-flow activities and fragments to the matching Dagger inject method and reports
 * whether any type matched. Activities go straight to the activity component. Fragments go through
 * the component's auth subcomponent. Fragments that need view-specific bindings first get a child
 * subcomponent built from a module that wraps the fragment itself.
 */
package mobi.garlavel.social.auth.injection

import android.app.Activity
import androidx.fragment.app.Fragment
import mobi.garlavel.di.component.ActivityComponent
import mobi.garlavel.di.component.FragmentComponent
import mobi.garlavel.onboarding.main.OnboardingActivity
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.social.auth.facebook.FacebookLoginFragment
import mobi.garlavel.social.auth.home.ab.NewAuthHomeFragment
import mobi.garlavel.social.auth.home.social.SocialAuthHomeFragment
import mobi.garlavel.social.auth.injection.email.EmailLoginModule
import mobi.garlavel.social.auth.injection.email.EmailRegisterModule
import mobi.garlavel.social.auth.injection.logout.LogoutModule
import mobi.garlavel.social.auth.injection.social.SocialLoginModule
import mobi.garlavel.social.auth.injection.social.SocialRegisterModule
import mobi.garlavel.social.auth.login.ab.NewFragmentLoginView
import mobi.garlavel.social.auth.login.dialog.NotRegisteredDialog
import mobi.garlavel.social.auth.login.email.IEmailLoginView
import mobi.garlavel.social.auth.login.social.SocialFragmentLoginView
import mobi.garlavel.social.auth.logout.FragmentLogoutView
import mobi.garlavel.social.auth.register.ab.NewFragmentRegisterView
import mobi.garlavel.social.auth.register.email.IEmailRegisterView
import mobi.garlavel.social.auth.register.social.SocialFragmentRegisterView

class AuthInjector {

    /**
     * The result of each branch's inject is thrown away by let { true }, so any match returns
     * true. The else branch returns false from the function directly and never reaches let.
     * Branches are tried top to bottom, and the first is-check that matches decides.
     */
    fun injectActivity(activityComponent: ActivityComponent, activity: Activity): Boolean {
        return when (activity) {
            is AuthActivity -> activityComponent.inject(activity)
            is OnboardingActivity -> activityComponent.inject(activity)
            else -> return false
        }.let { true }
    }

    fun injectFragment(fragmentComponent: FragmentComponent, fragment: Fragment): Boolean {
        // The auth subcomponent is requested on every call, before the type dispatch. This happens
        // even when the fragment matches no branch and false is returned.
        val authSubcomponent = fragmentComponent.auth()
        // The first four types inject straight from the shared auth subcomponent. Each later type
        // gets a fresh child from plus(module) on every call, built from that fragment instance
        // and its lifecycle or authSystem. NewFragmentLoginView and NewFragmentRegisterView are
        // cast to their email view interfaces, so each must implement IEmailLoginView or
        // IEmailRegisterView respectively, or the cast throws ClassCastException.
        return when (fragment) {
            is NotRegisteredDialog -> authSubcomponent.inject(fragment)
            is SocialAuthHomeFragment -> authSubcomponent.inject(fragment)
            is NewAuthHomeFragment -> authSubcomponent.inject(fragment)
            is FacebookLoginFragment -> authSubcomponent.inject(fragment)
            is NewFragmentLoginView -> authSubcomponent.plus(
                EmailLoginModule(
                    fragment as IEmailLoginView,
                    fragment.lifecycle
                )
            )
                .inject(fragment)

            is SocialFragmentLoginView -> authSubcomponent.plus(
                SocialLoginModule(
                    fragment,
                    fragment.authSystem
                )
            )
                .inject(fragment)

            is NewFragmentRegisterView -> authSubcomponent.plus(
                EmailRegisterModule(
                    fragment as IEmailRegisterView,
                    fragment.lifecycle
                )
            )
                .inject(fragment)

            is SocialFragmentRegisterView -> authSubcomponent.plus(
                SocialRegisterModule(
                    fragment,
                    fragment.authSystem
                )
            )
                .inject(fragment)

            is FragmentLogoutView -> authSubcomponent.plus(LogoutModule(fragment, fragment.authSystem))
                .inject(fragment)
            else -> return false
        }.let { true }
    }

}
