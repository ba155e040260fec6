package mobi.garlavel.gallery.items.elements.smile

import javax.inject.Inject

/**
 * For the variant where a smile does not stop the asking: nothing is remembered.
 */
class FakeUserSmiledManager @Inject constructor() : UserSmiledManager {

    override fun onUserSmiled() {
        // do nothing
    }

    override fun isSmiled(): Boolean = false
}
