package mobi.garlavel.gallery.items.controllers

/**
 * What the content of a gallery item shows: not known yet, loading, shown, or an error (see
 * [ErrorState] and [ErrorWhileShowingState]). The loader controllers apply it, merged with the
 * thumb state, to their progress, content and error views.
 */
sealed class ContentState
