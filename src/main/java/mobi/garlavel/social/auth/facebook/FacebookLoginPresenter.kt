/*
 * Wires the Facebook onboarding view to the login flow. The login button starts login, an auth
 * error reveals the skip button and hides the keyboard, and either a skip click or an auth result
 * ends onboarding through FacebookLoginInteractions. attachInternal runs with the view holder as
 * receiver, so the extension properties at the bottom can find views, and each subscription is
 * registered through addDisposable.
 */
package mobi.garlavel.social.auth.facebook

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.social.auth.home.AuthResultManager
import mobi.garlavel.social.auth.home.SocialAuthErrorManager

class FacebookLoginPresenter @Inject constructor(
    private val socialAuthErrorManager: SocialAuthErrorManager,
    private val interactions: FacebookLoginInteractions,
    private val authResultManager: AuthResultManager,
    private val keyboardController: KeyboardController
) : SimpleViewPresenter() {

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        addDisposable(
            tvLoginButton
                .clicks()
                .subscribe {
                    interactions.goToLogin()
                }
        )
        addDisposable(
            socialAuthErrorManager
                .errorObservable
                .subscribe {
                    // The skip button becomes visible only after an error, giving a way past a
                    // failed login.
                    ViewUtils.setViewVisibility(tvSkipLoginButton, true)
                    keyboardController.hideKeyboard(view)
                }
        )
        addDisposable(
            Observable.merge(
                tvSkipLoginButton.clicks(), authResultManager.authResult
            ).subscribe {
                keyboardController.hideKeyboard(view)
                interactions.loginCompleted()
            }
        )
    }
}

/**
 * The view is looked up again on each access and force-unwrapped, so a layout without this id
 * throws.
 */
private val NewBaseControllerViewHolder.tvLoginButton: View
    get() = view.findViewById<View>(R.id.tvLoginButton)!!

private val NewBaseControllerViewHolder.tvSkipLoginButton: View
    get() = view.findViewById<View>(R.id.tvSkipLoginButton)!!
