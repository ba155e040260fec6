/*
 * A chat-list adapter item that holds a changeable invite count.
 */
package mobi.garlavel.messenger2.ui.chatlist.adapter.model

data class InvitesItem(var count: Int) : Item
