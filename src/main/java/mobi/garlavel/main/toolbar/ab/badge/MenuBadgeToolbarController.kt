package mobi.garlavel.main.toolbar.ab.badge

import mobi.garlavel.main.toolbar.ToolbarExtensionController

/**
 * Shows the menu badge (the unread count) on the menu button of a fragment's toolbar while the
 * toolbar is bound. Fragments without the badge get one that shows nothing.
 */
interface MenuBadgeToolbarController : ToolbarExtensionController
