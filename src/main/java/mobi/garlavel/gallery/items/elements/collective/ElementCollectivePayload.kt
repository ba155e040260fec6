package mobi.garlavel.gallery.items.elements.collective

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.GarlaVel

/**
 * The top contents of the collective shown by the collective element. Parcelable so it can be
 * stored in a Bundle.
 */
@Parcelize
data class ElementCollectivePayload(
    val contents: List<GarlaVel>
) : Parcelable
