package mobi.garlavel.gallery.items.elements.invite

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import javax.inject.Inject

/**
 * Whether the invite friends element can list the contacts at once (the app may read them) or must
 * first ask for the permission.
 */
class InviteFriendsCriterion @Inject constructor(private val context: Context) {

    fun hasContactsPermissions(): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
}
