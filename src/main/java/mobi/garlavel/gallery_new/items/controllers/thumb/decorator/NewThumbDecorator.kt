package mobi.garlavel.gallery_new.items.controllers.thumb.decorator

import android.widget.ImageView
import mobi.garlavel.rest.content.GarlaVel

/**
 * Changes how the thumb of an item is shown: attached with the thumb view and its content,
 * detached when the item goes.
 */
interface NewThumbDecorator {

    /** Whether the thumb stays over the content, blurred, until the user reveals it. */
    val needToBlur: Boolean

    fun attach(thumbView: ImageView, content: GarlaVel)

    fun detach()
}
