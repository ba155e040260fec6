package co.`milavia`.auth.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a sign-in provider tells about the user, used to prefill sign-up. Only the id is always
 * there (empty for an email sign-in).
 */
@Parcelize
data class AuthUser(
    val id: String = "",
    val avatarUrl: String? = null,
    val name: String? = null,
    val email: String? = null
) : Parcelable {

    /**
     * The provider's user id, as the register interactors read it.
     */
    val uid: String
        get() = id
}
