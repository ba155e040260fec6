package mobi.garlavel.gallery.items.elements.smile

import javax.inject.Inject

/**
 * The ask-to-smile element is shown while the user has not smiled (as the smile manager counts it).
 */
class AskToSmileElementCriterion @Inject constructor(
        private val userSmiledManager: UserSmiledManager
) {

    val isElementCanBeShown: Boolean
        get() = !userSmiledManager.isSmiled()
}
