/*
 * Builds the app's runtime settings from snapshot providers keyed by level and writes each
 * received value into the matching typed setting from the settings helper. On construction it
 * applies either the snapshot saved in storage or the defaults level, loading the defaults
 * synchronously. Afterwards `requestParams` fetches on the io scheduler, saves the result as an
 * update in storage and applies it on the main thread. Instant settings change at once and are
 * announced through a behavior subject. Static settings reach subscribers only when the async
 * subject is completed by a commit, either on the first request or through `swap`.
 */
package mobi.garlavel.app.settings.facade

import android.os.SystemClock
import androidx.annotation.MainThread
import co.`milavia`.app_settings.AppSettingsManager
import co.`milavia`.app_settings.analytics.AppSettingsAnalytics
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.merge.DefaultAppSettingsSnapshotMerger
import co.`milavia`.app_settings.snapshot.SettingsSnapshotProvider
import co.`milavia`.app_settings.snapshot.backend.BackendSettingsSnapshotProvider
import co.`milavia`.app_settings.snapshot.preset.PresetSettingsSnapshotProvider
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.RxResult
import co.`milavia`.bricks.utils.RxStatus
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import mobi.garlavel.app.settings.backend.GarlaVelAppSettingsStorage
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting
import mobi.garlavel.app.settings.facade.logger.AppSettingsLogger
import mobi.garlavel.app.settings.utils.BaseAppSettingsHelper
import mobi.garlavel.debugpanel.app.settings.DebugPanelMutableSnapshotHolder

/**
 * Facade around [AppSettingsManager] that encapsulates all knowledge about
 * app settings in GarlaVel app.
 *
 * [getStaticAppSettings] and [getInstantAppSettings] allow to subscribe to fetched settings.
 *
 * Use [requestParams] to request new values of settings.
 *
 * During updating you can use [canSwap] to wait for the end of request and use
 * [swap] to apply new values of static settings (those were been updated
 * during last request)
 *
 */
@Singleton
public class AppSettingsManagerFacade internal constructor(
    snapshotProviders: Map<Int, @JvmSuppressWildcards SettingsSnapshotProvider>,
    appSettingsAnalytics: AppSettingsAnalytics,
    private val storage: GarlaVelAppSettingsStorage,
    private val settingsHelper: BaseAppSettingsHelper,
    private val logger: AppSettingsLogger
) {

    /**
     * `elapsedRealtime` at the start of the last request; 0 means no request has started yet,
     * which disables the five-minute throttle in `canBeRequested`.
     */
    private var lastRequestTime: Long = 0
    /**
     * Non-null only while a request runs; `doFinally` clears it on completion, error or disposal.
     */
    private var updateDisposable: Disposable? = null

    /**
     * Set by an in-memory reset so that the next request result, or its error, calls `swap`
     * instead of applying the snapshot.
     */
    private var resetPending: Boolean = false
    /**
     * True when storage held a saved snapshot at startup or after the last swap. While true,
     * incoming snapshots do not overwrite static settings.
     */
    public var hasRestoredParams: Boolean = false
        private set

    // TODO: Probably there is no need to have manager
    private val appSettingsManager: AppSettingsManager
    /**
     * Has no initial value, so `canSwap` emits nothing until the first request subscribes.
     */
    private val requestStatusSubject: Subject<RxStatus> = BehaviorSubject.create()
    // TODO: Instant and static should not be stored forever
    private var instantSettingsSubject: Subject<Unit> = createInstantSubject()
    /**
     * An async subject delivers only its last value, and only after `commitChanges` completes it.
     * Static subscribers therefore wait for the first commit.
     */
    private var staticSettingsSubject: Subject<Unit> = createStaticSubject()

    public val staticAppSettings: Observable<Unit>
        get() = staticSettingsSubject

    public val instantAppSettings: Observable<Unit>
        get() = instantSettingsSubject

    public val restoredParams: RawAppSettingsSnapshot
        get() = if (hasRestoredParams) {
            storage.restore()
        } else {
            RawAppSettingsSnapshot(emptyMap())
        }

    public val allAppSettings: Observable<Unit>
        get() = Observable.merge(staticAppSettings, instantAppSettings)

    /**
     * `combineLatest` pairs storage's swap flag with the latest request status, re-emitting
     * whenever either one changes.
     */
    public val canSwap: Observable<RxResult<Boolean>>
        get() = Observable.combineLatest(
            storage.canSwapChanges,
            requestStatusSubject
        ) { canSwap, status ->
            makeCanSwapResult(canSwap, status)
        }

    /**
     * True once the current static subject has completed, meaning static values were committed at
     * least once since startup or the last in-memory reset.
     */
    public val isParamsUpdated: Boolean
        get() = staticSettingsSubject.hasComplete()

    public val isAlreadyRunning: Boolean
        get() = updateDisposable != null

    init {
        appSettingsManager = AppSettingsManager(
            snapshotProviders,
            DefaultAppSettingsSnapshotMerger(MergerFallback),
            appSettingsAnalytics
        )

        val snapshotToApply: RawAppSettingsSnapshot

        // A saved snapshot takes priority over defaults. Either way static values are applied but
        // not committed, so static subscribers still wait for a request or a swap.
        if (storage.contains()) {
            hasRestoredParams = true
            snapshotToApply = storage.restore()
            logger.log("Init with restored settings")
            logger.debug("Restored settings:\n$snapshotToApply")
        } else {
            hasRestoredParams = false
            // Blocks the constructing thread until the defaults level emits.
            snapshotToApply = appSettingsManager.getAppSettingsByLevel(DEFAULTS_LEVEL, true)
                .onErrorReturn {
                    // `hasRestoredParams` is false here, so a failure yields an empty snapshot and
                    // every setting keeps its current value.
                    restoredParams
                }
                .blockingFirst()
            logger.log("Init with default settings")
            logger.debug("Default settings:\n$snapshotToApply")
        }
        applySnapshot(snapshotToApply, true, false)
    }

    private fun commitChanges() {
        staticSettingsSubject.onComplete()
        logger.log("Try commit")
    }

    private fun applyOrSwap(
        snapshotToApply: RawAppSettingsSnapshot,
        updateStatic: Boolean,
        commitNewValues: Boolean
    ) {
        // The pending flag is cleared before swapping, so only the first result after a reset is
        // diverted. The snapshot argument is ignored in that case, and storage decides what gets
        // applied.
        if (resetPending) {
            resetPending = false
            swap()
        } else {
            applySnapshot(snapshotToApply, updateStatic, commitNewValues)
        }
    }

    private fun applySnapshot(
        snapshotToApply: RawAppSettingsSnapshot,
        updateStatic: Boolean,
        commitNewValues: Boolean
    ) {
        // Keys without a registered setting are skipped. Instant settings always take the new
        // value; static ones take it only when `updateStatic` is set.
        snapshotToApply.appSettings.entries.forEach {
            val setting: GarlaVelTypedAppSetting =
                settingsHelper.getSettings()[it.key]
                    ?: return@forEach
            if (setting.isInstant || updateStatic) {
                setting.rawAppSetting = it.value
                logger.logSettingsUpdate(setting.rawAppSetting)
            }
        }
        if (updateStatic) {
            staticSettingsSubject.onNext(Unit)
        }
        if (commitNewValues) {
            commitChanges()
        }
        // Instant subscribers are notified after every apply, even if no entry matched.
        instantSettingsSubject.onNext(Unit)
    }

    public fun canBeRequested(refreshCache: Boolean): Boolean {
        // Returns false when a request ran within the last five minutes or one is still running,
        // unless `refreshCache` forces it. For example, last=100000 and now=300000 give a gap of
        // 200000 ms, which is within 300000, so the request is blocked.
        return refreshCache || !(
            lastRequestTime != 0L &&
                SystemClock.elapsedRealtime() - lastRequestTime <= cacheTtlMillis
            ||
            isAlreadyRunning
            )
    }

    public fun cancelUpdate() {
        updateDisposable?.run {
            logger.log("Update canceled")
            dispose()
        }
    }

    @MainThread
    public fun requestParams(refreshCache: Boolean): Boolean {
        Assert.assertRunOnMainThread()
        val canBeRequested = canBeRequested(refreshCache)
        // A throttled request still runs if static values were never committed, so the first
        // commit is not held back by the TTL.
        if (!canBeRequested && isParamsUpdated) {
            logger.debug("Request ignored [refreshCache=$refreshCache canBeRequested=$canBeRequested isParamsUpdated=$isParamsUpdated]")
            return false
        }
        logger.debug("Request started [refreshCache=$refreshCache]")
        lastRequestTime = SystemClock.elapsedRealtime()
        cancelUpdate()

        // `putUpdated` runs before the subscriber, so the new snapshot is already stored when
        // `onSnapshotReceived` may call `swap`.
        updateDisposable = appSettingsManager.getAppSettings(refreshCache)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(storage::putUpdated)
            .doFinally(::clearUpdateDisposable)
            .doOnSubscribe(::onRequestStarted)
            .subscribe(::onSnapshotReceived, ::onSnapshotError)
        return true
    }

    public fun swap() {
        // `swap` reports whether storage had an update to promote. Without one, the method only
        // completes the static subject so static waiters are released.
        val swapped = storage.swap()
        cancelUpdate()

        // Recomputed from storage, because the swap may have created or replaced the saved
        // snapshot.
        hasRestoredParams = storage.contains()
        logger.log("Swap [hasSwapped=$swapped isParamsUpdated=$isParamsUpdated]")
        if (swapped) {
            applySnapshot(storage.restore(), true, true)
        } else {
            commitChanges()
        }
    }

    public fun reset(resetInMemory: Boolean) {
        logger.debug("Reset settings [resetInMemory=$resetInMemory]")

        cancelUpdate()
        storage.clearUpdated()
        if (resetInMemory) {
            storage.clearState()
            // Fresh subjects let static settings be committed again. Observers subscribed to the
            // old subjects keep the old instances and receive nothing further.
            staticSettingsSubject = createStaticSubject()
            instantSettingsSubject = createInstantSubject()
            hasRestoredParams = false
            // Set before defaults are applied, so the next request result is turned into a `swap`.
            resetPending = true
            val snapshot = appSettingsManager.getAppSettingsByLevel(DEFAULTS_LEVEL, true)
                .onErrorReturn { restoredParams }
                .blockingFirst()
            applySnapshot(snapshot, true, false)
        }
    }

    private fun clearUpdateDisposable() {
        updateDisposable = null
    }

    private fun onRequestStarted(disposable: Disposable) {
        requestStatusSubject.onNext(RxStatus.IN_PROGRESS)
    }

    private fun onSnapshotReceived(snapshot: RawAppSettingsSnapshot) {
        requestStatusSubject.onNext(RxStatus.DATA)
        logger.log("Received snapshot " +
            "[wasReset=$resetPending isParamsUpdated=$isParamsUpdated " +
            "hasRestoredParams=$hasRestoredParams]")
        logger.debug("Received snapshot $snapshot")
        // With a saved snapshot at startup (restored=true, updated=false), static values stay as
        // restored and are committed, while only instant ones change. On a fresh install
        // (restored=false), both kinds update and are committed.
        applyOrSwap(snapshot, !hasRestoredParams, !isParamsUpdated || !hasRestoredParams)
    }

    private fun onSnapshotError(throwable: Throwable) {
        logger.error(throwable, "Failed to get snapshot")
        requestStatusSubject.onNext(RxStatus.ERROR)
        // Falls back to the saved snapshot, or to an empty one, using the same flags. With an
        // empty snapshot the values applied at init stay, and the static subject is still
        // committed.
        applyOrSwap(restoredParams, !hasRestoredParams, !isParamsUpdated || !hasRestoredParams)
    }

    public companion object {

        /**
         * Keys of the provider map handed to `AppSettingsManager`; `DEFAULTS_LEVEL` is also
         * fetched on its own at init and on reset.
         */
        public const val DEFAULTS_LEVEL: Int = 1
        public const val BACKEND_LEVEL: Int = 2
        public const val DEBUG_PANEL_LEVEL: Int = 3

        private val cacheTtlMillis: Long = TimeUnit.MINUTES.toMillis(5)

        private fun createInstantSubject(): Subject<Unit> = BehaviorSubject.create<Unit>()

        private fun createStaticSubject(): Subject<Unit> = AsyncSubject.create<Unit>()

        public fun createSnapshotProviders(
            defaults: PresetSettingsSnapshotProvider,
            backend: BackendSettingsSnapshotProvider,
            debug: Lazy<DebugPanelMutableSnapshotHolder>?
        ): Map<Int, SettingsSnapshotProvider> {
            val map = mutableMapOf<Int, SettingsSnapshotProvider>(
                DEFAULTS_LEVEL to defaults,
                BACKEND_LEVEL to backend
            )

            debug?.let {
                // Calling `get` resolves the lazy debug holder right away. When `debug` is null,
                // the map has only the defaults and backend levels.
                map[DEBUG_PANEL_LEVEL] = it.get()
            }

            return map
        }

        /**
         * Wraps the request status into a result whose data holds the storage swap flag.
         */
        private fun makeCanSwapResult(canSwap: Boolean, status: RxStatus) =
            RxResult<Boolean>(status)
                .apply {
                    data = canSwap
                }
    }
}
