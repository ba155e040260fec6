/*
 * Parcelable pairing of an optional Region with the drawable and string resource ids used to
 * display it.
 */
package mobi.garlavel.international.chooser

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.Region

@Parcelize
class RegionUIEntity(
    val country: Region?,
    @DrawableRes val icon: Int,
    @StringRes val displayName: Int
) : Parcelable
