/*
 * Exposes back navigation as an interaction by delegating to the injected activity's
 * onBackPressed.
 */
package mobi.garlavel.studio.v2.main.interactions

import android.app.Activity
import javax.inject.Inject
import mobi.garlavel.arch.intent.Interactions

class StudioBackInteractions @Inject constructor(private val activity: Activity) : Interactions {

    fun back() {
        activity.onBackPressed()
    }

}
