package mobi.garlavel.messenger2.ui.chatlist.adapter.model

/**
 * A row of the chat list: a chat or the pending invites row.
 */
interface Item
