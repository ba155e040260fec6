/*
 * Builds a broadcast PendingIntent aimed at the nested receiver and hands its IntentSender to
 * AppIconManager. When the launcher fires it, the receiver injects itself and tracks the
 * shortcut-added event.
 */
package mobi.garlavel.app.icon.interactors

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.icon.managers.AppIconManager
import mobi.garlavel.di.Injector

/**
 * Places the app icon on the home screen and reports it once the launcher confirms, through
 * [AppIconResultReceiver].
 */
class AppIconInteractor @Inject constructor(
    private val context: Context,
    private val appIconManager: AppIconManager,
    private val innerEventsTracker: InnerEventsTracker
) {

    fun placeIcon(): Boolean {
        val callbackIntent = Intent(context, AppIconResultReceiver::class.java)
        // With the fixed REQUEST_CODE and the same intent, repeated calls get the same
        // PendingIntent. FLAG_IMMUTABLE keeps its intent from being changed when fired.
        val callback = PendingIntent.getBroadcast(
            context,
            REQUEST_CODE,
            callbackIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // False when the app has no launch intent or the launcher refused. True only means the
        // request went out.
        return appIconManager.placeIcon(callback.intentSender)
    }

    fun onIconPlaced() {
        innerEventsTracker.trackShortcutAdded()
    }

    /**
     * The launcher's confirmation that the icon was placed.
     */
    class AppIconResultReceiver : BroadcastReceiver() {

        @Inject
        lateinit var interactor: AppIconInteractor

        override fun onReceive(context: Context, intent: Intent) {
            // The system creates receivers itself, so the field is filled here, before first use.
            Injector.getAppComponent().inject(this)
            interactor.onIconPlaced()
        }
    }

    private companion object {
        const val REQUEST_CODE = 4107
    }
}
