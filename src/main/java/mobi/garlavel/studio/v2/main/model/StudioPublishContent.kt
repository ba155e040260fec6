package mobi.garlavel.studio.v2.main.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.android.parcel.Parcelize
import mobi.garlavel.studio.publish.categories.entity.ContentCategory

/**
 * What is published from the studio: the media with its edits, and the publication's extras: its
 * tags, the place it is tied to, whether only subscribers see it, the time it is scheduled for (in
 * seconds; null when it goes out now) and its categories.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class StudioPublishContent(
    val content: StudioMediaContent,
    val tags: List<String>,
    val location: LatLng?,
    val isForSubscribersOnly: Boolean,
    val scheduledPostDateTimeSec: Long?,
    val categories: List<ContentCategory> = emptyList()
) : Parcelable
