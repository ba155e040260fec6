package mobi.garlavel.gallery.unreadprogress.ui.counter

import mobi.garlavel.main.toolbar.ToolbarExtensionController

/**
 * The toolbar counter of unread content of a feed.
 */
interface IUnreadContentCounterViewController : ToolbarExtensionController
