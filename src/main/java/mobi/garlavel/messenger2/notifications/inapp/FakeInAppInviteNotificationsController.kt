/*
 * Fulfils the invite notifications controller with every method empty, so callers can attach,
 * track open chats and pass galleries as usual while nothing is shown or frozen.
 */
package mobi.garlavel.messenger2.notifications.inapp

import mobi.garlavel.gallery.ux.GalleryUXStateController

/**
 * Used while in-app invite notifications are off: shows nothing.
 */
class FakeInAppInviteNotificationsController : InAppInviteNotificationsController {

    override fun attach() {}

    override fun detach() {}

    override fun addActiveChat(chatName: String) {}

    override fun removeActiveChat(chatName: String) {}

    override fun attachToGalleryFragment(galleryUXStateController: GalleryUXStateController) {}

    override fun detachFromGalleryFragment(galleryUXStateController: GalleryUXStateController) {}
}
