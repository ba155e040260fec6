package mobi.garlavel.channelfeeds

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A channel feed of the menu: its id selects the menu entry and loads the feed. The shuffle entry
 * is a ChannelFeed too, with isShuffle set.
 */
@Parcelize
data class ChannelFeed(
    val id: String,
    val name: String,
    val isSelected: Boolean = false,
    val imageUrl: String? = null,
    val isShuffle: Boolean = false
) : Parcelable
