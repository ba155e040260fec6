package mobi.garlavel.gallery.items.controllers

/**
 * The content is being loaded and nothing of it is shown yet.
 */
object LoadingState : ContentState()
