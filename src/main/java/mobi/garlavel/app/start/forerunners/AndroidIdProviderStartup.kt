/*
 * Initializes the Android ID provider in the main process only, and suspends on await until the
 * returned Rx source completes or fails.
 */
package mobi.garlavel.app.start.forerunners

import android.content.Context
import kotlinx.coroutines.rx2.await
import mobi.garlavel.app.start.commons.MainProcessOnlyStartup
import mobi.garlavel.security.AndroidIdProvider

class AndroidIdProviderStartup(private val context: Context) :
    MainProcessOnlyStartup(context) {

    override suspend fun initializeInMainProcess() {
        AndroidIdProvider.init(context).await()
    }
}
