/*
 * Provides the unread progress bindings that GalleryModule includes. The sending manager is built
 * once per gallery component from the current menu item, the stored content ids, the sender, the
 * items provider and the job runner, and the unreads manager is bound under its interface. The
 * unread counter view here is always the fake one. The progress bar slot shows the force-update
 * panel or nothing, depending on the force-update criterion.
 */
package mobi.garlavel.di.module

import dagger.Module
import dagger.Provides

import dagger.Lazy

import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.forceupdate.ForceUpdateCriterion
import mobi.garlavel.forceupdate.ForceUpdateNavigator
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.cache.CurrentMenuItemProvider
import mobi.garlavel.gallery.content.GalleryItemsProvider
import mobi.garlavel.gallery.unreadprogress.backend.ContentIdsSender
import mobi.garlavel.gallery.unreadprogress.backend.ContentIdsSendingManager
import mobi.garlavel.gallery.unreadprogress.backend.IContentIdsSendingManager
import mobi.garlavel.gallery.unreadprogress.repository.ContentIdsStorage
import mobi.garlavel.gallery.unreadprogress.ui.counter.FakeUnreadContentCounterViewController
import mobi.garlavel.gallery.unreadprogress.ui.counter.IUnreadContentCounterViewController
import mobi.garlavel.gallery.unreadprogress.ui.progress.FakeUnreadProgressBarViewController
import mobi.garlavel.gallery.unreadprogress.ui.progress.IUnreadProgressBarViewController
import mobi.garlavel.gallery.unreadprogress.ui.update.ForceUpdatePanelViewController
import mobi.garlavel.jobs.configuration.JobRunnerProxy

/**
 * Unread progress of a new gallery screen: the manager that reports the content the user has
 * swiped through, one per gallery component.
 */
@Module
class UnreadNewGalleryModule {

    /**
     * Fully qualified names bind the concrete UnreadsManager to its interface; whatever scope
     * applies comes from UnreadsManager itself, since this provider is unscoped.
     */
    @Provides fun provideUnreadsManager(manager: mobi.garlavel.gallery.unreadprogress.UnreadsManager): mobi.garlavel.gallery.unreadprogress.IUnreadsManager = manager

    @Provides
    @GalleryScope
    fun provideContentIdsSendingManager(
        menuItemProvider: CurrentMenuItemProvider,
        contentIdsStorage: ContentIdsStorage,
        contentIdsSender: ContentIdsSender,
        logsFacade: LogsFacade,
        galleryItemsProvider: GalleryItemsProvider,
        jobRunnerProxy: JobRunnerProxy
    ): IContentIdsSendingManager {
        // Scoped with GalleryScope, so every consumer in one gallery component shares this
        // instance and the storage and sender it holds.
        return ContentIdsSendingManager(
            menuItemProvider,
            contentIdsStorage,
            contentIdsSender,
            logsFacade,
            galleryItemsProvider,
            jobRunnerProxy
        )
    }

    /**
     * The counter binding has no condition, so every screen including this module gets the fake
     * counter.
     */
    @Provides
    fun provideUnreadContentCounterViewController(controller: FakeUnreadContentCounterViewController): IUnreadContentCounterViewController =
        controller

    /** The force-update panel takes the unread bar's place while the settings ask for an update. */
    @Provides
    @GalleryScope
    fun provideUnreadProgressBarViewController(
        forceUpdateCriterion: ForceUpdateCriterion,
        navigatorLazy: Lazy<ForceUpdateNavigator>,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): IUnreadProgressBarViewController = if (forceUpdateCriterion.isForceUpdateEnabled()) {
        // The criterion is read once per component, because the provider is scoped. A screen built
        // before the update setting changes keeps its bar controller, and the navigator is
        // resolved only in this branch.
        ForceUpdatePanelViewController(navigatorLazy.get(), appFeaturesHelper)
    } else {
        FakeUnreadProgressBarViewController()
    }
}
