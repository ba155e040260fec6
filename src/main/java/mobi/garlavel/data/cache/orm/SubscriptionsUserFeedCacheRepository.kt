package mobi.garlavel.data.cache.orm

import android.text.TextUtils
import mobi.garlavel.rest.content.UserFeed
import co.milavia.bricks.Assert
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The last loaded pages of the subscribers and subscriptions lists of users, by list key, kept for the life of the process, so a user list shown
 * again starts from what it showed before. The tree has no table for user lists, so the cache
 * lives in memory.
 */
@Singleton
class SubscriptionsUserFeedCacheRepository @Inject constructor() {

    private val feeds = ConcurrentHashMap<String, UserFeed>()

    /**
     * Null when nothing is stored under [key]; a copy otherwise.
     */
    fun fetch(key: String): UserFeed? {
        if (!Assert.assertFalse("key here must be non empty", TextUtils.isEmpty(key))) {
            return null
        }
        return feeds[key]?.copy()
    }

    fun save(feed: UserFeed, key: String) {
        if (!Assert.assertFalse("key here must be non empty", TextUtils.isEmpty(key))) {
            return
        }
        feeds[key] = feed.copy()
    }
}
