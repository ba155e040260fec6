/*
 * Turns "calendar" feed data into a CalendarElement. Its CalendarContent carries the data's id,
 * type, calendar items, title, share URL and tab id.
 */
package feed.layouts

import feed.adapter.FeedElement
import feed.calendar.CalendarContent
import feed.calendar.CalendarElement
import feed.data.FeedData
import mobi.garlavel.rest.content.CalendarList

class CalendarHandler : ContentHandler {
    override val typeName: String = "calendar"
    override val layoutName: String = "calendar"

    override fun create(value: FeedData<*, *>, layout: String): FeedElement {
        // Throws ClassCastException if value.list is not a CalendarList.
        return CalendarElement(
            CalendarContent(
                value.contentId,
                value.contentType,
                (value.list as CalendarList).items,
                value.title,
                value.shareUrl,
                value.tabId
            )
        )
    }

    override fun matches(type: String, layout: String): Boolean {
        // This is a prefix test, so any layout starting with "calendar" matches.
        return type == typeName && layout.startsWith(prefix = layoutName)
    }

    companion object
}
