package mobi.garlavel.messenger2.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One changed field of a chat ("title", "description" or "cover") told by a service message.
 */
@Parcelize
data class ServiceMessageChange(
    val key: String
) : Parcelable
