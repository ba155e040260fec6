/*
 * Exposes each DAO held by DaoProvider as its own app-wide binding, so classes can inject only the
 * DAO they use rather than the whole provider. Every method does the same thing: it reads one
 * DaoProvider property and returns it. Each method is @Singleton, so the property is read on first
 * request and the result is cached for the life of the component; later reads of the provider are
 * not repeated. Dagger keys these bindings by return type, not by method name. Renaming a method
 * changes nothing for consumers, but adding a second method with the same return type causes a
 * duplicate-binding error.
 */
package mobi.garlavel.di.module

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import mobi.garlavel.data.dao.UserDao
import mobi.garlavel.data.orm.room.analytics.logs.CrashLogsInfoDao
import mobi.garlavel.data.orm.room.analytics.logs.StorageInfoDao
import mobi.garlavel.orm.dao.CommentCacheEntityDao
import mobi.garlavel.orm.dao.CommentedContentDao
import mobi.garlavel.orm.dao.CommentsFeedCacheEntityDao
import mobi.garlavel.orm.dao.ContentDao
import mobi.garlavel.orm.dao.CountersDao
import mobi.garlavel.orm.dao.CoverDao
import mobi.garlavel.orm.dao.ElementDao
import mobi.garlavel.orm.dao.ExploreItemsDao
import mobi.garlavel.orm.dao.ExternalSourceDao
import mobi.garlavel.orm.dao.ExtraElementDao
import mobi.garlavel.orm.dao.FeedCacheEntityDao
import mobi.garlavel.orm.dao.FrequencyStateDao
import mobi.garlavel.orm.dao.GalleryAdapterItemsDao
import mobi.garlavel.orm.dao.GalleryStateDao
import mobi.garlavel.orm.dao.GarlaVelJsonEntityDao
import mobi.garlavel.orm.dao.InAppPurchaseDao
import mobi.garlavel.orm.dao.MapsDao
import mobi.garlavel.orm.dao.MyCommentedEntityDao
import mobi.garlavel.orm.dao.NewsEntityDao
import mobi.garlavel.orm.dao.NewsFeedEntityDao
import mobi.garlavel.orm.dao.NextIssueTimeDao
import mobi.garlavel.orm.dao.PhoneStateDao
import mobi.garlavel.orm.dao.ProfileDao
import mobi.garlavel.orm.dao.ReadsDao
import mobi.garlavel.orm.dao.RecentTagsDao
import mobi.garlavel.orm.dao.RepliesFeedEntityDao
import mobi.garlavel.orm.dao.SearchDao
import mobi.garlavel.orm.dao.SmilersDao
import mobi.garlavel.orm.dao.WorkLogsEntityDao
import mobi.garlavel.orm.db.DaoProvider

@Module
class DatabaseModule {

    /**
     * DaoProvider must itself be bound elsewhere in the same component; every provider here
     * depends on it.
     */
    @Singleton
    @Provides
    fun provideCommentCacheEntityDao(daoProvider: DaoProvider): CommentCacheEntityDao {
        return daoProvider.commentCacheEntityDao
    }

    @Singleton
    @Provides
    fun provideCommentedContentDao(daoProvider: DaoProvider): CommentedContentDao {
        return daoProvider.commentedContentDao
    }

    @Singleton
    @Provides
    fun provideCommentsFeedCacheEntityDao(daoProvider: DaoProvider): CommentsFeedCacheEntityDao {
        return daoProvider.commentsFeedCacheEntityDao
    }

    @Singleton
    @Provides
    fun provideContentDao(daoProvider: DaoProvider): ContentDao {
        return daoProvider.contentDao
    }

    /**
     * The method name differs from the returned type; injections of SmilersDao resolve here.
     */
    @Singleton
    @Provides
    fun provideContentInfoDao(daoProvider: DaoProvider): SmilersDao {
        return daoProvider.smilersDao
    }

    @Singleton
    @Provides
    fun provideCountersDao(daoProvider: DaoProvider): CountersDao {
        return daoProvider.countersDao
    }

    @Singleton
    @Provides
    fun provideCoverDao(daoProvider: DaoProvider): CoverDao {
        return daoProvider.coverDao
    }

    /**
     * Comes from the room analytics package rather than orm.dao, but is still obtained through the
     * same DaoProvider.
     */
    @Singleton
    @Provides
    fun provideCrashLogsInfoDao(daoProvider: DaoProvider): CrashLogsInfoDao {
        return daoProvider.crashLogsInfoDao
    }

    @Singleton
    @Provides
    fun provideElementDao(daoProvider: DaoProvider): ElementDao {
        return daoProvider.elementDao
    }

    @Singleton
    @Provides
    fun provideExploreItemsDao(daoProvider: DaoProvider): ExploreItemsDao {
        return daoProvider.exploreItemsDao
    }

    @Singleton
    @Provides
    fun provideExternalSourceDao(daoProvider: DaoProvider): ExternalSourceDao {
        return daoProvider.externalSourceDao
    }

    @Singleton
    @Provides
    fun provideExtraElementDao(daoProvider: DaoProvider): ExtraElementDao {
        return daoProvider.extraElementDao
    }

    @Singleton
    @Provides
    fun provideFeedCacheEntityDao(daoProvider: DaoProvider): FeedCacheEntityDao {
        return daoProvider.feedCacheEntityDao
    }

    @Singleton
    @Provides
    fun provideFrequencyStateDao(daoProvider: DaoProvider): FrequencyStateDao {
        return daoProvider.frequencyStateDao
    }

    @Singleton
    @Provides
    fun provideGalleryAdapterItemsDao(daoProvider: DaoProvider): GalleryAdapterItemsDao {
        return daoProvider.galleryAdapterItemsDao
    }

    @Singleton
    @Provides
    fun provideGalleryStateDao(daoProvider: DaoProvider): GalleryStateDao {
        return daoProvider.galleryStateDao
    }

    @Singleton
    @Provides
    fun provideGarlaVelJsonEntityDao(daoProvider: DaoProvider): GarlaVelJsonEntityDao {
        return daoProvider.garlaVelJsonEntityDao
    }

    @Singleton
    @Provides
    fun provideInAppPurchaseDao(daoProvider: DaoProvider): InAppPurchaseDao {
        return daoProvider.inAppPurchaseDao
    }

    @Singleton
    @Provides
    fun provideMapsDao(daoProvider: DaoProvider): MapsDao {
        return daoProvider.mapsDao
    }

    @Singleton
    @Provides
    fun provideMyCommentedEntityDao(daoProvider: DaoProvider): MyCommentedEntityDao {
        return daoProvider.myCommentedEntityDao
    }

    @Singleton
    @Provides
    fun provideNewsEntityDao(daoProvider: DaoProvider): NewsEntityDao {
        return daoProvider.newsEntityDao
    }

    @Singleton
    @Provides
    fun provideNewsFeedEntityDao(daoProvider: DaoProvider): NewsFeedEntityDao {
        return daoProvider.newsFeedEntityDao
    }

    @Singleton
    @Provides
    fun provideNextIssueTimeDao(daoProvider: DaoProvider): NextIssueTimeDao {
        return daoProvider.nextIssueTimeDao
    }

    @Singleton
    @Provides
    fun providePhoneStateDao(daoProvider: DaoProvider): PhoneStateDao {
        return daoProvider.phoneStateDao
    }

    @Singleton
    @Provides
    fun provideProfileDao(daoProvider: DaoProvider): ProfileDao {
        return daoProvider.profileDao
    }

    @Singleton
    @Provides
    fun provideReadsDao(daoProvider: DaoProvider): ReadsDao {
        return daoProvider.readsDao
    }

    /**
     * Returns RepliesFeedEntityDao, read from the repliesFeedCacheEntityDao property; consumers
     * must inject the RepliesFeedEntityDao type.
     */
    @Singleton
    @Provides
    fun provideRepliesFeedCacheEntityDao(daoProvider: DaoProvider): RepliesFeedEntityDao {
        return daoProvider.repliesFeedCacheEntityDao
    }

    @Singleton
    @Provides
    fun provideSearchDao(daoProvider: DaoProvider): SearchDao {
        return daoProvider.searchDao
    }

    /**
     * The second analytics-package DAO, cached as a singleton like the others.
     */
    @Singleton
    @Provides
    fun provideStorageInfoDao(daoProvider: DaoProvider): StorageInfoDao {
        return daoProvider.storageInfoDao
    }

    /**
     * Injections of RecentTagsDao resolve here, whatever this method is named.
     */
    @Singleton
    @Provides
    fun provideStudioDao(daoProvider: DaoProvider): RecentTagsDao {
        return daoProvider.recentTagsDao
    }

    /**
     * UserDao comes from the data.dao package, yet DaoProvider still supplies it.
     */
    @Singleton
    @Provides
    fun provideUserDao(daoProvider: DaoProvider): UserDao {
        return daoProvider.userDao
    }

    /**
     * The property is named workLogsDao while the bound type is WorkLogsEntityDao; rename the
     * property and this line together.
     */
    @Singleton
    @Provides
    fun provideWorkLogsEntityDao(daoProvider: DaoProvider): WorkLogsEntityDao {
        return daoProvider.workLogsDao
    }
}
