package mobi.garlavel.comments.gallery

import android.os.Bundle
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * What the comments gallery opens: the content attached to a comment ([contentId]), the content the
 * comment was written under ([targetContentId]) and the comment ([commentId]); the gallery pages
 * through the attachments of the comments of [targetContentId], starting at [commentId].
 */
@Parcelize
data class CommentsGalleryParams(
    val contentId: String?,
    val targetContentId: String,
    val commentId: String?
) : Parcelable {

    companion object {
        const val PARAMS_KEY = "CommentsGalleryFragment.PARAMS_KEY"

        @JvmStatic
        fun fromBundle(bundle: Bundle?): CommentsGalleryParams? = bundle?.getParcelable(PARAMS_KEY)

        @JvmStatic
        fun fromArguments(arguments: Bundle?): CommentsGalleryParams? = fromBundle(arguments)
    }
}
