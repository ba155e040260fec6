package mobi.garlavel.profile.settings.privacy.blockedlist

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Remembers that a user was blocked or unblocked somewhere in the app, so the blocked users list
 * loads itself again the next time it is shown.
 */
@Singleton
class BlockedListChangeHelper @Inject constructor() {
    var isBlockedListChanged: Boolean = false
}
