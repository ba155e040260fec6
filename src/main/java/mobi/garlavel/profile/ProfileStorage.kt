package mobi.garlavel.profile

import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.User

/**
 * The profile shown by the current profile screen, shared with the presenters of that screen.
 */
@FragmentScope
class ProfileStorage @Inject constructor() {
    var profile: User? = null
}
