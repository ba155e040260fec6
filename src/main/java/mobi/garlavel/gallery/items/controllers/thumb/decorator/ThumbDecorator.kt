/*
 * Contract for objects that attach to a thumb view controller together with its content, and later
 * detach.
 */
package mobi.garlavel.gallery.items.controllers.thumb.decorator

import mobi.garlavel.gallery.items.controllers.thumb.ThumbViewController
import mobi.garlavel.rest.content.GarlaVel

interface ThumbDecorator {

    fun attach(thumbViewController: ThumbViewController, content: GarlaVel)

    fun detach()
}
