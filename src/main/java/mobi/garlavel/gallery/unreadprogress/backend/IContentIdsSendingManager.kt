package mobi.garlavel.gallery.unreadprogress.backend

import android.os.Bundle
import mobi.garlavel.arch.commons.Controller

/**
 * Tells the server which content the user has seen in the feed, as the user swipes through it.
 */
interface IContentIdsSendingManager : Controller {

    fun create(savedState: Bundle?)

    fun onSwiped(oldPosition: Int, newPosition: Int)
}
