/*
 * Opens the app's Room databases only when they are first needed and exposes each DAO as a
 * property bound to one of them. Six lazily created database handles are each shared by every
 * property that uses the same database. Reading any DAO of a database opens that database, and
 * this singleton then keeps it. Each property getter asks its database again on every read instead
 * of storing the DAO.
 */
package mobi.garlavel.orm.db

import android.content.Context
import javax.inject.Inject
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

/**
 * Hands out the DAOs of the app's databases (see DatabasesProvider). A database is opened on the
 * first read of one of its DAOs.
 */
@Singleton
class DaoProvider @Inject constructor(private val context: Context) {

    /**
     * Kotlin's default lazy is synchronized, so threads racing on the first read get the same
     * handle, and the factory runs at most once per provider.
     */
    private val installation by lazy { DatabasesProvider.getInstallationDatabase(context) }
    /**
     * Holds the user database; only userDao and profileDao read it.
     */
    private val user by lazy { DatabasesProvider.getUserDatabase(context) }
    /**
     * Backs the ten feed and gallery DAOs below.
     */
    private val session1 by lazy { DatabasesProvider.getSessionDatabase1(context) }
    /**
     * Backs the six comment and smiler DAOs.
     */
    private val session2 by lazy { DatabasesProvider.getSessionDatabase2(context) }
    /**
     * Backs the two news DAOs.
     */
    private val session3 by lazy { DatabasesProvider.getSessionDatabase3(context) }
    /**
     * Backs searchDao alone.
     */
    private val search by lazy { DatabasesProvider.getSearchSessionDatabase(context) }

    /**
     * These are the installation-database DAOs. Reading any of these properties opens that
     * database, even for DAOs whose queries are never called.
     */
    val countersDao: CountersDao get() = installation.countersDao()
    val nextIssueTimeDao: NextIssueTimeDao get() = installation.nextIssueTimeDao()
    val recentTagsDao: RecentTagsDao get() = installation.recentTagsDao()
    val phoneStateDao: PhoneStateDao get() = installation.phoneStateDao()
    val mapsDao: MapsDao get() = installation.mapsDao()
    val contentDao: ContentDao get() = installation.contentDao()
    val inAppPurchaseDao: InAppPurchaseDao get() = installation.inAppPurchaseDao()
    val readsDao: ReadsDao get() = installation.readsDao()
    val crashLogsInfoDao: CrashLogsInfoDao get() = installation.crashLogsInfoDao()
    val storageInfoDao: StorageInfoDao get() = installation.storageInfoDao()
    val workLogsDao: WorkLogsEntityDao get() = installation.workLogsDao()

    val userDao: UserDao get() = user.userDao()
    val profileDao: ProfileDao get() = user.profileDao()

    /**
     * These DAOs go to SessionDatabase1, whose own UserEntity table is separate from the one in
     * the user database.
     */
    val feedCacheEntityDao: FeedCacheEntityDao get() = session1.feedCacheEntityDao()
    val garlaVelJsonEntityDao: GarlaVelJsonEntityDao get() = session1.garlaVelJsonEntityDao()
    val galleryAdapterItemsDao: GalleryAdapterItemsDao get() = session1.galleryAdapterItemsDao()
    val galleryStateDao: GalleryStateDao get() = session1.galleryStateDao()
    val frequencyStateDao: FrequencyStateDao get() = session1.frequencyStateDao()
    val extraElementDao: ExtraElementDao get() = session1.extraElementDao()
    val exploreItemsDao: ExploreItemsDao get() = session1.exploreItemsDao()
    val elementDao: ElementDao get() = session1.elementDao()
    val externalSourceDao: ExternalSourceDao get() = session1.externalSourceDao()
    val coverDao: CoverDao get() = session1.coverDao()

    /**
     * These DAOs use SessionDatabase2 through their own lazy handle, so opening the comment caches
     * does not open the feed database, and the feed database does not open them.
     */
    val commentCacheEntityDao: CommentCacheEntityDao get() = session2.commentCacheEntityDao()
    val commentedContentDao: CommentedContentDao get() = session2.commentedContentDao()
    val commentsFeedCacheEntityDao: CommentsFeedCacheEntityDao get() = session2.commentsFeedCacheEntityDao()
    val repliesFeedCacheEntityDao: RepliesFeedEntityDao get() = session2.repliesFeedCacheEntityDao()
    val myCommentedEntityDao: MyCommentedEntityDao get() = session2.myCommentedEntityDao()
    val smilersDao: SmilersDao get() = session2.smilersDao()

    /**
     * Only these two properties read session3, so it opens only when news is accessed.
     */
    val newsEntityDao: NewsEntityDao get() = session3.newsEntityDao()
    val newsFeedEntityDao: NewsFeedEntityDao get() = session3.newsFeedEntityDao()

    /**
     * Reading searchDao is the only path that opens the search session database.
     */
    val searchDao: SearchDao get() = search.searchDao()
}
