package mobi.garlavel.gallery.items.elements.invite.presenters

import mobi.garlavel.arch.view.Presenter

/**
 * The body of the invite friends element: the contacts list, or the request for the contacts
 * permission when the app may not read them yet.
 */
interface InviteFriendsPresenter : Presenter
