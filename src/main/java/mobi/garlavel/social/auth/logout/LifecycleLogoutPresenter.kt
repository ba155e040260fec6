/*
 * Runs a logout that is tied to an Android lifecycle. Each onStart starts the logout chain unless
 * the earlier subscription still counts as running, and onStop disposes it. The chain calls the
 * interactor, resets the onboarding flag in Prefs and clears the session through
 * CommonLoginActions. It then reports success or a LogoutError to both the view and the
 * controller.
 */
package mobi.garlavel.social.auth.logout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.auth.entities.LogoutError
import co.`milavia`.auth.logout.ILogoutInteractor
import co.`milavia`.bricks.utils.isRunning
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.login.util.CommonLoginActions

class LifecycleLogoutPresenter(
    private val garlaVelLogoutController: GarlaVelLogoutController,
    private val logoutView: ILogoutView,
    private val logoutInteractor: ILogoutInteractor,
    private val authSessionManager: AuthSessionManager,
    private val prefs: Prefs,
    lifecycle: Lifecycle
) : ILogoutPresenter {

    /**
     * Holds the current logout subscription. onStop sets it to null, so the next onStart begins a
     * fresh logout.
     */
    private var logoutDisposable: Disposable? = null

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                if (!logoutDisposable.isRunning()) {
                    startLogout()
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                // Disposing on stop drops the in-flight chain so its callbacks do not reach a
                // stopped view; the logout is started again at the next onStart.
                logoutDisposable.safeDispose()
                logoutDisposable = null
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Unregistering on destroy stops any further lifecycle callbacks into this
                // presenter.
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    override fun startLogout() {
        // Drops any earlier chain first, so a direct call while one is active still leaves a
        // single subscription.
        logoutDisposable.safeDispose()
        logoutView.showLogoutProgress()
        // Each item from performLogout resets the flag and is mapped to the session-clearing
        // stream. An error from any step is re-emitted on the main thread, so the error callback
        // can touch the view.
        logoutDisposable = logoutInteractor.performLogout()
            .doOnNext { prefs.putBoolean("mobi.garlavel.app.Prefs.LOGGED_VIA_ONBOARDING", false) }
            .concatMap { CommonLoginActions.clearSession(authSessionManager, AndroidSchedulers.mainThread()) }
            .onErrorResumeNext(Function { error: Throwable ->
                Observable.error<Any>(error).observeOn(AndroidSchedulers.mainThread())
            })
            .subscribe({
                // Runs once for every item the session-clearing stream emits.
                logoutView.showLogoutSuccess()
                garlaVelLogoutController.onLogoutSuccess()
            }, { error: Throwable ->
                val logoutError = LogoutError.fromThrowable(error)
                logoutView.showLogoutError(logoutError)
                garlaVelLogoutController.onLogoutError(logoutError)
            })
    }
}
