/*
 * Turns auth callbacks into AppRouter navigation, with every screen built by FragmentScreens. The
 * two sign-up methods branch on AuthSystem. EMAIL leads to authHomeScreen, and every other system
 * gets a social screen that receives the system. In openSignUpWithUser that screen also receives
 * the user. openAuthSystem takes no branch and always pushes logoutScreen for the given system.
 */
package app.navigation2

import app.navigation.AppRouter
import app.navigation.FragmentScreens
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser

class AuthFlowRouter(private val router: AppRouter) : AuthFlowListener {
    /**
     * This is a when expression with no else, so it must cover every AuthSystem value. Adding a
     * value stops compilation until a branch is added here and in openSignUpWithUser. For example,
     * GOOGLE pushes socialLoginScreen(GOOGLE).
     */
    override fun openSignUp(authSystem: AuthSystem) = when (authSystem) {
        AuthSystem.EMAIL -> router.navigateTo(FragmentScreens.authHomeScreen())
        AuthSystem.VK -> router.navigateTo(FragmentScreens.socialLoginScreen(authSystem))
        AuthSystem.TWITTER -> router.navigateTo(FragmentScreens.socialLoginScreen(authSystem))
        AuthSystem.FACEBOOK -> router.navigateTo(FragmentScreens.socialLoginScreen(authSystem))
        AuthSystem.APPLE -> router.navigateTo(FragmentScreens.socialLoginScreen(authSystem))
        AuthSystem.GOOGLE -> router.navigateTo(FragmentScreens.socialLoginScreen(authSystem))
        AuthSystem.ODNOKLASSNIKI -> router.navigateTo(FragmentScreens.socialLoginScreen(authSystem))
    }

    /**
     * Same branching as openSignUp, except that the EMAIL branch ignores user and the other
     * systems pass user to socialRegisterScreen.
     */
    override fun openSignUpWithUser(authSystem: AuthSystem, user: AuthUser) = when (authSystem) {
        AuthSystem.EMAIL -> router.navigateTo(FragmentScreens.authHomeScreen())
        AuthSystem.VK -> router.navigateTo(FragmentScreens.socialRegisterScreen(authSystem, user))
        AuthSystem.TWITTER -> router.navigateTo(FragmentScreens.socialRegisterScreen(authSystem, user))
        AuthSystem.FACEBOOK -> router.navigateTo(FragmentScreens.socialRegisterScreen(authSystem, user))
        AuthSystem.APPLE -> router.navigateTo(FragmentScreens.socialRegisterScreen(authSystem, user))
        AuthSystem.GOOGLE -> router.navigateTo(FragmentScreens.socialRegisterScreen(authSystem, user))
        AuthSystem.ODNOKLASSNIKI -> router.navigateTo(FragmentScreens.socialRegisterScreen(authSystem, user))
    }

    override fun openSignIn() {
        // Uses newRootScreen, unlike the navigateTo used by the other methods here.
        router.newRootScreen(FragmentScreens.socialAuthHomeScreen())
    }

    override fun openAuthSystem(authSystem: AuthSystem) {
        router.navigateTo(FragmentScreens.logoutScreen(authSystem))
    }
}
