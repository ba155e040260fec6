package recentsearch

import androidx.room.Dao

/**
 * The recent searches of the explore two screens.
 */
@Dao
interface ExploreTwoRecentSearchDao
