package mobi.garlavel.messenger2.ui.chatscreen.adapter

import androidx.annotation.IntDef

/**
 * The view type of a chat list item: 0 own text, 2 other's text, 3 own content link, 4 other's
 * content link, 5 service message, 6 own file, 7 other's file.
 */
@IntDef(0, 2, 3, 4, 5, 6, 7)
@Retention(AnnotationRetention.SOURCE)
annotation class ChatAdapterViewType
