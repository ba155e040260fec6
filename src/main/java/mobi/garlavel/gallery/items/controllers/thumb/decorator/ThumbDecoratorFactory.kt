package mobi.garlavel.gallery.items.controllers.thumb.decorator

import javax.inject.Inject

/**
 * Gives the content pages of the older gallery the decorators of their thumbs.
 */
class ThumbDecoratorFactory @Inject constructor()
