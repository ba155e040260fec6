package mobi.garlavel.gallery.items.controllers

/**
 * The content is being loaded again while the thumb keeps it visible.
 */
object LoadingWhileShownState : ContentState()
