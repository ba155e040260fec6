/*
 * Base activity that forwards each lifecycle callback to an AnalyticsTracker delegate, which is
 * created and attached in onCreate and then detached and cleared in onDestroy. The callbacks that
 * use delegate!! therefore depend on running between those two points. Start-side callbacks call
 * super before the delegate, and stop-side ones call the delegate first. Key presses go to an
 * optional callback before default handling, and a showing ban popup counts as a blocking popup.
 */
package mobi.garlavel.app

import android.app.KeyguardManager
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import annotations.DeprecatedApi
import ban.BanPopupController
import captcha.CaptchaRequester
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.bricks.rx.RxActivityResultManager
import javax.inject.Inject
import javax.inject.Provider
import lifecycle.ActivityDelegate
import lifecycle.AnalyticsTracker
import logging.AppLogger
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl
import mobi.garlavel.os.MonitorActivity
import mobi.garlavel.gallery.items.ActivityResultManager
import viewstates.ActivityViewStatesHolder

abstract class GarlaVelActivity : MonitorActivity() {

    /**
     * Interceptor asked first in onKeyDown; while null, every key goes straight to default
     * handling.
     */
    private var keyEventCallback: KeyEvent.Callback? = null

    @Inject
    lateinit var mActivityViewStatesHolder: ActivityViewStatesHolderImpl

    @Inject
    lateinit var mRxActivityResultManager: RxActivityResultManager

    lateinit var activityViewStatesHolderLazy: Provider<ActivityViewStatesHolder>

    lateinit var rxActivityResultManagerLazy: Provider<ActivityResultManager>

    lateinit var captchaRequester: Provider<CaptchaRequester>

    lateinit var socialTokenProvider: Provider<SocialTokenProvider>

    @Inject
    lateinit var banPopupController: Provider<BanPopupController>

    lateinit var keyguardManager: Provider<KeyguardManager>

    private var delegate: ActivityDelegate? = null

    fun setKeyEventCallback(callback: KeyEvent.Callback?) {
        keyEventCallback = callback
    }

    @DeprecatedApi
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The superclass handles the result first, then the delegate receives the same request
        // code, result code and data.
        delegate!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Make sure the window's decor view exists before the delegate attaches.
        window.decorView
        delegate = AnalyticsTracker(this)
        // Attached before super.onCreate so the delegate exists during the superclass's create
        // work; its own onCreate call follows once that work is done.
        delegate!!.attach()
        super.onCreate(savedInstanceState)
        delegate!!.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        delegate!!.onDestroy()
        delegate!!.detach()
        // Cleared after detach so the delegate is not held past destroy; any later delegate!! call
        // throws NullPointerException.
        delegate = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val callback = keyEventCallback
        // A callback returning true consumes the key and super is skipped; with no callback, or a
        // false result, super decides as usual.
        return (callback != null && callback.onKeyDown(keyCode, event)) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        delegate!!.onPause()
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate has finished; when no action bar is installed, the call is skipped.
        supportActionBar?.setHomeButtonEnabled(true)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after super has restored view state, and the provider is asked for the controller
        // on each call.
        banPopupController.get().onRestoreState()
    }

    override fun onResume() {
        super.onResume()
        delegate!!.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        delegate!!.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        delegate!!.onStart()
    }

    override fun onStop() {
        // The delegate stops before super, mirroring onStart, where it starts after super.
        delegate!!.onStop()
        super.onStop()
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        try {
            super.setRequestedOrientation(requestedOrientation)
        } catch (e: IllegalStateException) {
            // An IllegalStateException from the platform is logged instead of propagated, and the
            // requested orientation is then not applied.
            AppLogger.fail(e)
        }
    }

    override fun hasBlockingPopup(): Boolean {
        // The ban popup is checked first; if it is not showing, the superclass decides.
        return banPopupController.get().isPopupShowing() || super.hasBlockingPopup()
    }
}
