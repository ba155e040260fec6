package mobi.garlavel.messenger2.notifications.inapp

import mobi.garlavel.gallery.ux.GalleryUXStateController

/**
 * Shows invites to chats as dialogs over the screens of an activity, one at a time. Invites to
 * the chats open on screen are not shown, and the galleries attached are frozen while a dialog is
 * shown.
 */
interface InAppInviteNotificationsController {

    fun attach()

    fun detach()

    fun addActiveChat(chatName: String)

    fun removeActiveChat(chatName: String)

    fun attachToGalleryFragment(galleryUXStateController: GalleryUXStateController)

    fun detachFromGalleryFragment(galleryUXStateController: GalleryUXStateController)
}
