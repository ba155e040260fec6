package mobi.garlavel.analytics.inner.rootstatus

import androidx.annotation.WorkerThread
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the result of the root check, which is run once at startup off the main thread.
 */
@Singleton
class RootStatusHolder @Inject constructor(
    private val rootChecker: RootChecker
) {
    /**
     * Null until init has run.
     */
    @Volatile
    private var rooted: Boolean? = null

    @WorkerThread
    fun init() {
        rooted = rootChecker.isDeviceRooted()
    }

    fun isDeviceRooted(): Boolean? = rooted
}
