package mobi.garlavel.di.module

import dagger.Module
import dagger.Provides

import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.cache.CurrentMenuItemProvider
import mobi.garlavel.gallery.content.GalleryItemsProvider
import mobi.garlavel.gallery.unreadprogress.backend.ContentIdsSender
import mobi.garlavel.gallery.unreadprogress.backend.ContentIdsSendingManager
import mobi.garlavel.gallery.unreadprogress.backend.IContentIdsSendingManager
import mobi.garlavel.gallery.unreadprogress.repository.ContentIdsStorage
import mobi.garlavel.jobs.configuration.JobRunnerProxy

/**
 * Unread progress of a new gallery screen: the manager that reports the content the user has
 * swiped through, one per gallery component.
 */
@Module
class UnreadNewGalleryModule {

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
        return ContentIdsSendingManager(
            menuItemProvider,
            contentIdsStorage,
            contentIdsSender,
            logsFacade,
            galleryItemsProvider,
            jobRunnerProxy
        )
    }
}
