/*
 * Dagger graph for the auth screens. The inject methods fill the fields of the auth home, social
 * home, Facebook login and not-registered dialog straight from this graph. Login, registration and
 * logout views go through a plus method instead, which takes a module built by the caller.
 */
package mobi.garlavel.social.auth.injection

import dagger.Subcomponent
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
import mobi.garlavel.social.auth.login.social.SocialFragmentLoginView
import mobi.garlavel.social.auth.logout.FragmentLogoutView
import mobi.garlavel.social.auth.register.ab.NewFragmentRegisterView
import mobi.garlavel.social.auth.register.social.SocialFragmentRegisterView

/**
 * The auth screens' graph under the fragment graph. Screens bound to one view and one auth system
 * get a child graph of their own through the plus methods, built with a module holding that view.
 */
@Subcomponent
interface AuthComponent {

    /**
     * Dagger injects by the declared parameter type, so a subclass instance passed here gets only
     * the fields this type declares.
     */
    fun inject(dialog: NotRegisteredDialog)

    fun inject(fragment: SocialAuthHomeFragment)

    fun inject(fragment: NewAuthHomeFragment)

    fun inject(fragment: FacebookLoginFragment)

    /**
     * Each call builds a new child graph from the given module. The child sees every binding of
     * this graph as well as the module's own.
     */
    fun plus(module: EmailLoginModule): EmailLoginComponent

    fun plus(module: SocialLoginModule): SocialLoginComponent

    fun plus(module: EmailRegisterModule): EmailRegisterComponent

    fun plus(module: SocialRegisterModule): SocialRegisterComponent

    fun plus(module: LogoutModule): LogoutComponent

    /**
     * Naming the module on this child ties its bindings to this child only, out of reach of the
     * parent graph and of the other children.
     */
    @Subcomponent(modules = [EmailLoginModule::class])
    interface EmailLoginComponent {
        fun inject(fragment: NewFragmentLoginView)
    }

    @Subcomponent(modules = [SocialLoginModule::class])
    interface SocialLoginComponent {
        fun inject(fragment: SocialFragmentLoginView)
    }

    @Subcomponent(modules = [EmailRegisterModule::class])
    interface EmailRegisterComponent {
        fun inject(fragment: NewFragmentRegisterView)
    }

    @Subcomponent(modules = [SocialRegisterModule::class])
    interface SocialRegisterComponent {
        fun inject(fragment: SocialFragmentRegisterView)
    }

    @Subcomponent(modules = [LogoutModule::class])
    interface LogoutComponent {
        fun inject(fragment: FragmentLogoutView)
    }
}
