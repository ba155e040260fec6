/*
 * Chooses, per ban, the preview payload and fragment for the ban popup, plus its fixed layout.
 */
package mobi.garlavel.bans.user

import android.os.Parcelable
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import mobi.garlavel.R
import mobi.garlavel.bans.BanType

fun getPopupPreviewInfo(ban: BanInfo): Parcelable? {
    // Strikes always preview their related content whatever their ban type; other types yield a
    // null payload here but still get the content fragment below.
    if (ban is StrikeInfo) return ban.relatedContent
    return when (ban.banType) {
        BanType.CONTENT -> ban.relatedContent
        BanType.COMMENT -> ban.relatedComment
        else -> null
    }
}

fun getPreviewFragment(ban: BanInfo): Fragment? {
    if (ban is StrikeInfo) return BanContentFragment()
    return when (ban.banType) {
        BanType.CONTENT -> BanContentFragment()
        BanType.COMMENT -> BanCommentFragment()
        else -> BanContentFragment()
    }
}

@LayoutRes
fun getPopupLayout(): Int {
    return R.layout.slidable_ban_popup_layout_content
}
