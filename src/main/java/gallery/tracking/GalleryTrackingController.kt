/*
 * Measures how long a gallery item is actually visible and reports that time when the item is
 * left. open() stores the item, creates two timers and subscribes to combined streams of gallery
 * freeze state, fragment appearance, menu state and the caller's active flag, and each distinct
 * change pauses or resumes a timer. reportAndReset() drops those subscriptions and stops both
 * timers. It always passes the visible time to the NSFW controller, but sends the analytics event
 * and the loader's viewed mark only the first time an id appears in the process-wide
 * ViewedContents. Without a prior open() the report does nothing.
 */
package gallery.tracking

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import rxutils.addTo
import mobi.garlavel.gallery.TrackingValueProvider
import nsfw.HideNsfwGalleryController
import io.reactivex.disposables.CompositeDisposable
import gallery.GalleryAnalytics
import mobi.garlavel.gallery_new.fixedPositionContent.FixedPositionContentLoader
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.main.FragmentAppearedProvider
import mobi.garlavel.main.menu.MenuActionsDirector

class GalleryTrackingController(
        galleryUXStateController: GalleryUXStateController,
        fragmentAppearedProvider: FragmentAppearedProvider,
        analytics: GalleryAnalytics,
        menuActionsDirector: MenuActionsDirector,
        trackingValueProvider: TrackingValueProvider,
        hideNsfwGalleryController: HideNsfwGalleryController,
        fixedPositionContentLoaderImpl: FixedPositionContentLoader,
) {
    private val galleryState = galleryUXStateController
    private val appearedProvider = fragmentAppearedProvider
    private val analytics = analytics
    private val menuActions = menuActionsDirector
    private val trackingValues = trackingValueProvider
    private val hideNsfwController = hideNsfwGalleryController
    private val fixedPositionLoader = fixedPositionContentLoaderImpl
    /**
     * Holds the subscriptions made in open(); clearing it also unregisters the menu and gallery
     * listeners through their cancellables.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set by open() and nulled by reportAndReset(); while it is null, visibility changes and
     * reports do nothing.
     */
    private var contentTimer: ViewTimer? = null
    /**
     * Counts the time the fragment is appeared with the menu closed; its elapsed value goes into
     * the analytics event as the second duration, or 0 when absent.
     */
    private var menuTimer: ViewTimer? = null
    private var content: GarlaVel? = null

    // Measures the time between start and stop, excluding paused intervals
    private class ViewTimer {
        /**
         * Zero means never started, which isStarted() relies on; a timer that never started
         * reports 0 elapsed because start and stop both stay 0.
         */
        private var startMillis = 0L
        private var stopMillis = 0L
        private var pausedAt = 0L
        private var pausedTotal = 0L
        private var running = false
        private var paused = false

        /**
         * Includes a pause still in progress, so elapsed time read while paused stops growing.
         */
        private fun totalPausedMillis(): Long = pausedTotal + if (paused) System.currentTimeMillis() - pausedAt else 0L

        /**
         * Example: start at 1000, pause at 3000, resume at 5000 and stop at 9000 give (9000 -
         * 1000) - 2000 = 6000 ms.
         */
        fun getElapsedMillis(): Long {
            return if (running)
                (System.currentTimeMillis() - startMillis) - totalPausedMillis()
            else
                (stopMillis - startMillis) - totalPausedMillis()
        }

        fun isStarted() = startMillis != 0L

        /**
         * Ignored before start, after stop and when already paused, so a repeated false cannot
         * move pausedAt forward.
         */
        fun pause() {
            if (running && !paused) {
                paused = true
                pausedAt = System.currentTimeMillis()
            }
        }

        fun resume() {
            if (running && paused) {
                paused = false
                pausedTotal += System.currentTimeMillis() - pausedAt
                pausedAt = 0
            }
        }

        /**
         * Clears the pause state, so a resume() right after start() does nothing; stopMillis is
         * not reset.
         */
        fun start() {
            startMillis = System.currentTimeMillis()
            running = true
            pausedTotal = 0L
            paused = false
            pausedAt = 0L
        }

        /**
         * A pause still open at stop is closed here, so the stopped elapsed time excludes it; a
         * second stop keeps the first stop time.
         */
        fun stop() {
            if (!running) return

            stopMillis = System.currentTimeMillis()
            if (paused) pausedTotal += stopMillis - pausedAt
            running = false
            paused = false
            pausedAt = 0L
        }
    }

    fun reportAndReset() {
        // Detached first so no visibility change reaches the timers while they are being stopped
        // and read.
        disposables.clear()
        contentTimer?.let { contentTimer ->
            contentTimer.stop()
            menuTimer?.stop()
            content?.let { content ->
                val elapsed = contentTimer.getElapsedMillis()
                // Sent on every report, even for ids already viewed.
                hideNsfwController.reportViewed(content.id, content.meta, elapsed)
                // ViewedContents is a single object shared by all controllers, so this branch runs
                // once per id for the life of the process.
                if (!ViewedContents.isViewed(content.id)) {
                    ViewedContents.markViewed(content.id)
                    fixedPositionLoader.markViewed(content.id)
                    analytics.trackContentView(content.id, content.getFeedSource(trackingValues.category),
                            elapsed, menuTimer?.getElapsedMillis() ?: 0L, content.type)
                }
            }
        }
        // menuTimer is left as is; the next open() replaces it.
        contentTimer = null
        content = null
    }

    /**
     * A null content still creates timers and subscriptions, but reportAndReset() then reports
     * nothing.
     */
    fun open(content: GarlaVel?, contentActiveObservable: Observable<Boolean>) {
        this.content = content
        contentTimer = ViewTimer()
        menuTimer = ViewTimer()

        // Content counts as visible only when the gallery is not frozen, the fragment appeared,
        // the menu is closed and the caller marks it active; combineLatest waits for each source,
        // but the gallery and menu streams emit on subscribe.
        val contentVisibleObservable = Observable.combineLatest(
                observeGalleryState(galleryState),
                appearedProvider.getFragmentAppeared(),
                observeMenuState(menuActions),
                contentActiveObservable,
                ::isContentVisible)
        // Each observeMenuState() call registers its own listener, so the menu director holds two
        // listeners while this is open.
        val appearedWithoutMenuObservable = Observable.combineLatest(
                appearedProvider.getFragmentAppeared(),
                observeMenuState(menuActions),
                ::isAppearedMenuClosed)

        // distinctUntilChanged drops repeats, such as the false sent on both menu closing and
        // closed.
        contentVisibleObservable.distinctUntilChanged().subscribe(::onContentActiveChanged).addTo(disposables)
        appearedWithoutMenuObservable.distinctUntilChanged().subscribe(::onMenuVisibilityChanged).addTo(disposables)
    }

    private fun onContentActiveChanged(active: Boolean) {
        // The first true starts the timer; later trues only resume it after a pause.
        if (active) {
            contentTimer?.let {
                if (!it.isStarted()) contentTimer?.start()
            }
            contentTimer?.resume()
        } else {
            // Before the first true this does nothing, since pause() needs a running timer.
            contentTimer?.pause()
        }
    }

    /**
     * Same start, resume and pause pattern as the content timer, driven by
     * appeared-with-menu-closed.
     */
    private fun onMenuVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            menuTimer?.let {
                if (!it.isStarted()) menuTimer?.start()
            }
            menuTimer?.resume()
        } else {
            menuTimer?.pause()
        }
    }

    private fun observeGalleryState(galleryUXStateController: GalleryUXStateController): Observable<Boolean> =
            Observable.create { emitter -> subscribeGalleryState(galleryUXStateController, emitter) }

    private fun observeMenuState(menuActionsDirector: MenuActionsDirector): Observable<Boolean> =
            Observable.create { emitter -> subscribeMenuState(menuActionsDirector, emitter) }

    private companion object {
        private fun subscribeMenuState(menuActionsDirector: MenuActionsDirector, emitter: ObservableEmitter<Boolean>) {
            val menuListener = MenuStateListener(emitter)
            menuActionsDirector.addMenuListener(menuListener)
            // Starts as closed, so combineLatest can emit before any menu event arrives.
            emitter.onNext(false)
            // Runs on dispose and removes the listener from the director.
            emitter.setCancellable { unsubscribeMenuState(menuActionsDirector, menuListener) }
        }

        private fun unsubscribeMenuState(menuActionsDirector: MenuActionsDirector, menuListener: MenuStateListener) {
            menuActionsDirector.removeMenuListener(menuListener)
        }

        private fun subscribeGalleryState(galleryUXStateController: GalleryUXStateController, emitter: ObservableEmitter<Boolean>) {
            val listener = GalleryStateListener(emitter, galleryUXStateController)
            // Emits the current frozen state at once, before registering for changes.
            listener.onGalleryStateChanged()
            galleryUXStateController.addOnGalleryStateChangedListener(listener)
            emitter.setCancellable { unsubscribeGalleryState(galleryUXStateController, listener) }
        }

        private fun unsubscribeGalleryState(galleryUXStateController: GalleryUXStateController, galleryStateListener: GalleryStateListener) {
            galleryUXStateController.removeOnGalleryStateChangedListener(galleryStateListener)
        }

        private fun isContentVisible(isFrozen: Boolean, isAppeared: Boolean, isMenuOpened: Boolean, isContentActive: Boolean): Boolean {
            return !isFrozen && isAppeared && !isMenuOpened && isContentActive
        }

        private fun isAppearedMenuClosed(isAppeared: Boolean, isMenuOpened: Boolean): Boolean {
            return isAppeared && !isMenuOpened;

        }

    }

    private class GalleryStateListener(val emitter: ObservableEmitter<Boolean>, val galleryUXStateController: GalleryUXStateController) : GalleryUXStateController.OnGalleryStateChangedListener {
        override fun onGalleryStateChanged() {
            emitter.onNext(galleryUXStateController.isFrozen())
        }
    }

    private class MenuStateListener(val emitter: ObservableEmitter<Boolean>) : MenuActionsDirector.MenuListener {
        override fun onMenuClosing() {
            emitter.onNext(false)
        }

        override fun onMenuClosed() {
            emitter.onNext(false)
        }

        /**
         * Opening and opened both report true, so the menu counts as open while still opening;
         * closing likewise already counts as closed.
         */
        override fun onMenuOpening() {
            emitter.onNext(true)
        }

        override fun onMenuOpened() {
            emitter.onNext(true)
        }
    }
}
