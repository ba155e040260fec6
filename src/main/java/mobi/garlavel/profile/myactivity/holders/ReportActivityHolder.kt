/*
 * Binds a RecyclerView row for a ban notice about reported content, a profile or a comment. It
 * formats the string chosen for the news type with the username and colours that text white. It
 * then adds the relative time in a dimmer colour and places both in tvReportDescription. The
 * cached news field lets a rebind with an equal News skip all the work.
 */
package mobi.garlavel.profile.myactivity.holders

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import java.util.concurrent.TimeUnit
import kotlinx.android.extensions.LayoutContainer
import mobi.garlavel.R
import mobi.garlavel.gallery.FeedAdapterItem
import mobi.garlavel.gallery.common.AdapterItem
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder
import mobi.garlavel.profile.myactivity.MyActivityResourceHelper
import mobi.garlavel.rest.content.News
import mobi.garlavel.util.GarlaVelUtils

open class ReportActivityHolder(view: View, private val myActivityResourceHelper: MyActivityResourceHelper)
    : RecyclerViewBaseHolder<AdapterItem>(view), LayoutContainer {

    override val containerView: View = view

    /**
     * Holds the last News bound to this holder, and bind compares against it by equality.
     */
    private var news: News? = null

    override fun bind(item: AdapterItem, position: Int) {
        // Items that are not a FeedAdapterItem holding a News return without touching the view.
        val activityItem = item as? FeedAdapterItem<*> ?: return
        val itemNews = activityItem.item as? News ?: return
        if (itemNews == news) return
        // The news is cached before the type checks, so a News with a null or unsupported type is
        // also remembered and is skipped on a rebind.
        news = itemNews

        itemView.run {
            // A null or unlisted type returns early and leaves the previously shown text in place.
            val type = itemNews.type ?: return
            val titleType = when (type) {
                "reported_content_banned" -> R.string.activity_report_content_banned_title
                "reported_user_banned" -> R.string.activity_report_profile_banned_title
                "reported_comment_banned" -> R.string.activity_report_comment_banned_title
                else -> null
            } ?: return
            val title = context.getString(titleType)
            // The title resource is used as a format string, with the username as its argument.
            val newsInfo = String.format(title, itemNews.username)
            // The News date is in seconds, so 1600 becomes 1,600,000 ms before it is formatted
            // relative to now.
            val timeString = GarlaVelUtils.relativeDateString(TimeUnit.SECONDS.toMillis(itemNews.date), containerView.context)
            val newsInfoSpannableString = SpannableString(newsInfo)
            newsInfoSpannableString.setSpan(ForegroundColorSpan(myActivityResourceHelper.white), 0, newsInfo.length, 0)
            val timeSpannableString = SpannableString(timeString)
            timeSpannableString.setSpan(ForegroundColorSpan(myActivityResourceHelper.whiteAlpha60), 0, timeString.length, 0)
            val spannableStringBuilder = SpannableStringBuilder().apply {
                append(newsInfoSpannableString)
                // Three spaces separate the description from the time in the combined text.
                append("   ")
                append(timeSpannableString)
            }
            if (!TextUtils.isEmpty(spannableStringBuilder)) {
                // The view is looked up on every bind, and the safe call skips setting text if the
                // view is absent.
                containerView.findViewById<TextView>(R.id.tvReportDescription)
                        ?.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
            }
        }
    }
}
