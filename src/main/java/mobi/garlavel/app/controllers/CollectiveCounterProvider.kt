package mobi.garlavel.app.controllers

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether the menu shows the collective feed's unread counter. It starts off and is turned on when
 * the app comes back after a long time in the background.
 */
@Singleton
class CollectiveCounterProvider @Inject constructor() {

    @Volatile
    var isCollectiveCounterNeed: Boolean = false
}
