package mobi.garlavel.data.cache.orm

import android.text.TextUtils
import mobi.garlavel.rest.content.UserFeed
import co.milavia.bricks.Assert
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The last loaded pages of the lists of users who smiled at a post, by content id, kept for the life of the process, so a user list shown
 * again starts from what it showed before. The tree has no table for user lists, so the cache
 * lives in memory.
 */
@Singleton
class SmilersFeedCacheRepository @Inject constructor() {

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
