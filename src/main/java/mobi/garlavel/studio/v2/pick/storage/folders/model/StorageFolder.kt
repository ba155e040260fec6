/*
 * Parcelable value for one storage folder. Its data-class equality over all four fields decides
 * item identity when the adapter diffs.
 */
package mobi.garlavel.studio.v2.pick.storage.folders.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StorageFolder(
    val id: Int,
    val name: String,
    val previewContentUri: Uri,
    val contentCount: Int
) : Parcelable
