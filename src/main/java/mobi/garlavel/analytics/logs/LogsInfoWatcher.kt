package mobi.garlavel.analytics.logs

import androidx.annotation.WorkerThread
import co.`milavia`.bricks.SoftAssert
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.logs.crash.ContentInfo
import mobi.garlavel.analytics.logs.crash.CrashLogsInfo
import mobi.garlavel.analytics.logs.mapper.CrashLogsInfoMapper
import mobi.garlavel.data.orm.room.analytics.logs.CrashLogsInfoDao
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem
import mobi.garlavel.rest.content.GarlaVel

/**
 * Keeps the [CrashLogsInfo] of this session: the screens, the screen actions and the content the
 * user is on (AdsInfoWatcher adds the ad actions). Every change is also saved, one at a time in
 * the order made, so that a native crash can be reported with it on the next start.
 */
@Singleton
class LogsInfoWatcher @Inject constructor(
    private val crashLogsInfoDao: CrashLogsInfoDao,
    private val crashLogsInfoMapper: CrashLogsInfoMapper
) {

    val info = CrashLogsInfo()

    private val saveScheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    fun noteScreenAction(action: String) {
        info.lastScreenActions = action
        val actions = info.screenActionsInfo ?: mutableListOf<String>().also { info.screenActionsInfo = it }
        actions.add(action)
        // Only the latest actions are kept.
        while (actions.size > MAX_SCREEN_ACTIONS) {
            actions.removeAt(0)
        }
        save()
    }

    fun noteResumeScreen(screen: String) {
        info.appAtFront = true
        info.uiIsCreated = true
        info.currentScreen = screen
        info.lastForegroundScreen = screen
        save()
    }

    fun noteLeaveScreen() {
        info.appAtFront = false
        info.currentScreen = null
        save()
    }

    /**
     * The content wins over the adapter item; with neither, the content info is cleared.
     */
    fun noteCurrentContent(adapterItem: GalleryAdapterItem?, content: GarlaVel?) {
        info.contentInfo = when {
            content != null -> ContentInfo(content.id, content.type)
            adapterItem != null -> ContentInfo(adapterItem.id.toString(), adapterItem.type)
            else -> null
        }
        save()
    }

    /**
     * Saves the current info in the background.
     */
    fun save() {
        // Mapped here, so the saved entity holds the values of this moment.
        val entity = crashLogsInfoMapper.mapBack(info) ?: return
        Completable.fromAction { crashLogsInfoDao.insert(entity) }
            .subscribeOn(saveScheduler)
            .subscribe({}, { SoftAssert.fail(it) })
    }

    /**
     * The info saved by the last session (or by this one, once it has saved), null when none was
     * saved yet.
     */
    @WorkerThread
    fun loadSaved(): CrashLogsInfo? {
        return try {
            crashLogsInfoMapper.map(crashLogsInfoDao.crashInfo)
        } catch (e: Exception) {
            SoftAssert.fail(e)
            null
        }
    }

    companion object {
        private const val MAX_SCREEN_ACTIONS = 20
    }
}
