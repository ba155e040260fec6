package mobi.garlavel.forceupdate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.di.Injector

/**
 * Once the app was updated, the force-update popup may show again when a newer update is asked
 * for.
 */
class PackageUpdateBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var prefs: Prefs

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_MY_PACKAGE_REPLACED) {
            return
        }
        Injector.getAppComponent().inject(this)
        prefs.putBoolean(Prefs.SHOULD_SHOW_FORCE_UPDATE_POPUP_KEY, true)
    }
}
