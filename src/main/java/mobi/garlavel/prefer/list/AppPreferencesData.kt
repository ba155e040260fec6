/*
 * Pairs a preference with a mutable checked flag that rows toggle in place; both types are
 * parcelable.
 */
package mobi.garlavel.prefer.list

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import mobi.garlavel.prefer.model.AppPreference

@Parcelize
data class AppPreferencesData(
        val preference: AppPreference,
        var checked: Boolean = false
) : Parcelable
