package mobi.garlavel.gallery.items.controllers.thumb

import javax.inject.Inject

/**
 * The thumb (preview) view of a content page in the older gallery, handed by the page controller
 * to the blur controller and the thumb decorators of that page.
 */
class ThumbViewController @Inject constructor()
