/*
 * One category read by Gson from its id and name fields, and Parcelable so it can be passed in a
 * Bundle or Intent.
 */
package mobi.garlavel.studio.publish.categories.entity

import android.os.Parcelable
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@DontObfuscate
@Parcelize
data class ContentCategory(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    val name: String
) : Parcelable
