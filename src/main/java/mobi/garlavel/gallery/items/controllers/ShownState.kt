package mobi.garlavel.gallery.items.controllers

/**
 * The content is loaded and shown.
 */
object ShownState : ContentState()
