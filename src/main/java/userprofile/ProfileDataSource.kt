package userprofile

import mobi.garlavel.rest.content.User

/**
 * Gives the profile a profile screen currently shows, or null while none is loaded.
 */
interface ProfileDataSource {
    val profile: User?
}
