/*
 * Mutable per-message display flags that decide which optional parts of a chat row appear.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import android.view.View

data class UIInfo(
    var showDate: Boolean = false,
    var showStatus: Boolean = false,
    var showUnreadSeparator: Boolean = false,
    var showNick: Boolean = false,
    var avatarVisibility: Int = View.GONE
)
