package gallery

import androidx.lifecycle.ViewModel

/**
 * Keeps the scroll count of a feed across configuration changes.
 */
class ScrollViewModel : ViewModel() {

    var scrollCount = 0

    var lastScrollMillis = 0L
}
