package mobi.garlavel.gallery.items.elements.smile

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Remembers a smile until the app process ends (one session).
 */
@Singleton
class UserSmiledSessionManager @Inject constructor() : UserSmiledManager {

    @Volatile
    private var smiled = false

    override fun onUserSmiled() {
        smiled = true
    }

    override fun isSmiled(): Boolean = smiled
}
