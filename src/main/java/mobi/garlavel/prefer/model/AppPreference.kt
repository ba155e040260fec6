/*
 * A preference's display name and icon source, which Glide loads as a string.
 */
package mobi.garlavel.prefer.model

import android.os.Parcelable
import co.`milavia`.bricks.DontObfuscate
import kotlinx.android.parcel.Parcelize

@DontObfuscate
@Parcelize
data class AppPreference(
        val name: String,
        val icon: String
) : Parcelable
