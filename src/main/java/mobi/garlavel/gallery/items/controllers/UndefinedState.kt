package mobi.garlavel.gallery.items.controllers

/**
 * No state applied yet: the item is not bound, or was just detached.
 */
object UndefinedState : ContentState()
