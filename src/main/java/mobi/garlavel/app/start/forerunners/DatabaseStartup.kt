package mobi.garlavel.app.start.forerunners

import android.app.Application
import co.`milavia`.start.Startup
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import mobi.garlavel.app.start.commons.MainProcessOnlyStartup
import mobi.garlavel.orm.db.DatabasesProvider

/**
 * Opens the app's databases (clearing the session ones) before the first query.
 */
class DatabaseStartup(private val application: Application) : MainProcessOnlyStartup(application) {

    override suspend fun initializeInMainProcess() {
        Single.merge(DatabasesProvider.getDatabases(application)).ignoreElements().await()
    }

    /**
     * The databases' converters read the prefs.
     */
    override val dependencies: List<Class<out Startup>> = listOf(PrefsStartup::class.java)
}
