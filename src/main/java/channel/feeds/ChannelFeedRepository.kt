/*
 * Declares channel feed reads as Flows, with an optional count limit, plus suspending update and
 * refresh calls.
 */
package channel.feeds

import mobi.garlavel.channelfeeds.ChannelFeed
import kotlinx.coroutines.flow.Flow

interface ChannelFeedRepository {

    fun getChannelFeeds(): Flow<List<ChannelFeed>>

    fun getChannelFeedsWithLimit(limit: Long): Flow<List<ChannelFeed>>

    suspend fun updateChannelFeed(channelFeed: ChannelFeed)

    suspend fun refreshChannelFeeds(limit: Long)
}
