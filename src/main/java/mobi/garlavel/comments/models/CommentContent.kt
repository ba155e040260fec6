/*
 * Answers the gallery's content-property and thumb queries for content attached to a comment,
 * computing each answer from the Gson-read fields on every call. The state string decides deleted
 * and approved. Thumb URLs prefer the webp variant and fall back to the plain one. A missing or
 * unparsable background color yields 0.
 */
package mobi.garlavel.comments.models

import android.graphics.Color
import android.graphics.Point

import com.google.gson.annotations.SerializedName
import mobi.garlavel.gallery.ContentPropertiesProvider
import mobi.garlavel.gallery.thumb.ThumbProvider
import mobi.garlavel.rest.content.Thumb

/**
 * Content attached to a comment, with just what the comment needs to show it.
 */
data class CommentContent(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("is_abused") val isAbused: Boolean,
    @SerializedName("bg_color") val bgColor: String?,
    @SerializedName("shot_status") val shotStatus: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("size") val size: ContentSize?,
    @SerializedName("thumb") val thumbnail: Thumb?,
    @SerializedName("source") val source: ContentSource?,
    @SerializedName("creator") val creator: UserBlockedInfo?,
) : ContentPropertiesProvider, ThumbProvider {
    /**
     * Returns the same Thumb object as thumbnail under a second name.
     */
    val thumb: Thumb?
        get() = thumbnail

    val isDeleted: Boolean
        get() = state == "deleted"

    override fun isContentApproved(): Boolean = state == "published" || state == "approved"

    /**
     * Attached content is shown the same way to everybody, its author included.
     */
    override fun isOwnContent(): Boolean = false

    override fun isWebAppContent(): Boolean = type == WEB_APP_TYPE

    /**
     * Counts as blocked if either the content's own creator or the creator of its source is
     * blocked; a null creator or source counts as not blocked.
     */
    override fun isContentFromBlockedUser(): Boolean = creator?.isBlocked == true || source?.creator?.isBlocked == true

    /**
     * With bestQuality, the large webp URL is tried first, then the large URL; otherwise, or if
     * both are null or empty, the webp URL is used, falling back to url even if that is empty.
     * Example: bestQuality with an empty large_webp_url and a set large_url returns large_url.
     */
    override fun getThumbUrl(bestQuality: Boolean): String? {
        val thumb = thumbnail ?: return null
        if (bestQuality && !thumb.large_webp_url.isNullOrEmpty()) return thumb.large_webp_url
        if (bestQuality && !thumb.large_url.isNullOrEmpty()) return thumb.large_url
        return if (!thumb.webp_url.isNullOrEmpty()) thumb.webp_url else thumb.url
    }

    override fun getContentSize(): Point? = size?.let { Point(it.w, it.h) }

    override fun getProportionalThumbUrl(): String? {
        val thumb = thumbnail ?: return null
        return if (!thumb.proportional_webp_url.isNullOrEmpty()) thumb.proportional_webp_url else thumb.proportional_url
    }

    /**
     * Accepts a color with or without a leading '#', so "ff0000" is parsed as "#ff0000". A null,
     * empty or unparsable value gives 0.
     */
    override fun getThumbPlaceholderColor(): Int {
        val color = bgColor
        if (color.isNullOrEmpty()) return 0
        return try {
            Color.parseColor(if (color.startsWith("#")) color else "#$color")
        } catch (e: IllegalArgumentException) {
            0
        }
    }

    /**
     * Null when there is no thumb or it has no proportional size.
     */
    override fun getProportionalThumbSize(): Point? =
        thumbnail?.proportional_size?.let { Point(it.w, it.h) }

    private companion object {
        const val WEB_APP_TYPE = "app"
    }
}
