/*
 * Keeps one UI session across app start and stop, and tells the data managers when a session ends
 * and a new one begins. init registers the managers and a process lifecycle observer once. The
 * observer resumes the session on start and renews it if it is absent or expired, and pauses it on
 * stop. While the app is started, auth session updates also renew it on the main thread.
 */
package mobi.garlavel.app.session

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.extras.utils.ThreadsUtils
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import lifecycles.addLifecycleObserver
import mobi.garlavel.social.auth.AuthSessionBase
import mobi.garlavel.social.auth.AuthSessionManager

@Singleton
class UISessionManager @Inject constructor(
    @param:Named("application") private val processLifecycle: Lifecycle,
    private val authSessionManager: AuthSessionManager,
    private val uiSessionDataManagersProvider: UISessionDataManagersProvider,
) {

    private var session: UISession? = null
    private val dataManagers = ArrayList<UISessionDataManager>()
    private val appLifecycleObserver = AppLifecycleObserver()
    private var initialized = false

    /**
     * Managers get onSessionExpired only when an old session existed, so the first call sends only
     * onSessionValidated.
     */
    fun renewSession(fromAuth: Boolean) {
        session?.let {
            dataManagers.forEach { manager -> manager.onSessionExpired(fromAuth) }
        }
        session = UISession()
        dataManagers.forEach { manager -> manager.onSessionValidated(fromAuth) }
    }

    /**
     * The initialized guard stops repeated calls from adding the managers or the observer twice;
     * before init, renewSession notifies nobody.
     */
    fun init() {
        if (initialized) {
            return
        }
        dataManagers.addAll(uiSessionDataManagersProvider.provideSessionDataManagers())
        processLifecycle.addLifecycleObserver(appLifecycleObserver)
        initialized = true
    }

    private inner class AppLifecycleObserver : DefaultLifecycleObserver {
        private var authSessionCallback: AuthSessionBase.AuthSessionCallback? = null

        override fun onStart(owner: LifecycleOwner) {
            tryToAddUserSessionCallback()
            session?.resume()
            // This is also true when session is null, so the first onStart creates the session
            // with fromAuth false.
            if (UISessionDelegate.isExpired(session)) {
                renewSession(false)
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            session?.pause()
            removeUserSessionCallback()
        }

        /**
         * The null check keeps at most one callback registered; onStop removes it and clears the
         * field, so the next onStart registers a fresh one.
         */
        private fun tryToAddUserSessionCallback() {
            if (authSessionCallback == null) {
                authSessionCallback = object : AuthSessionBase.AuthSessionCallback {
                    override fun onSessionUpdate(authSessionBase: AuthSessionBase) {
                        ThreadsUtils.postOnMainThread { renewSession(true) }
                    }
                }
                authSessionManager.authSession.addCallback(authSessionCallback)
            }
        }

        private fun removeUserSessionCallback() {
            authSessionCallback?.let {
                authSessionManager.authSession.removeCallback(it)
                authSessionCallback = null
            }
        }
    }
}
