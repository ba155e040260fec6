package mobi.garlavel.profile

import mobi.garlavel.rest.content.User
import javax.inject.Inject

/**
 * The profile the enclosing profile screen shows, for the pages inside it (its feed grids and
 * their rows). Null while the profile is not loaded yet.
 */
class ProfileProvider @Inject constructor(private val profileFragment: ProfileBaseFragment) {

    val profile: User?
        get() = profileFragment.profileProvider.profile
}
