package mobi.garlavel.profile.userinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Makes the block of the profile header that shows the user's counters (subscribers,
 * subscriptions, smiles). The profile screen puts it first into its user info container.
 */
interface UserInfoViewFactory {
    fun createView(inflater: LayoutInflater, parent: ViewGroup): View
}
