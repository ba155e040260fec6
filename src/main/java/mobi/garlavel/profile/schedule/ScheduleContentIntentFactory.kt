/*
 * Creates an Intent that opens StudioActivityV2 for a scheduled post. The Intent carries a
 * ScheduleContentInfo built from a GarlaVel content item and an optional ban end time in seconds,
 * stored under the extra key scheduled_post_info_key.
 */
package mobi.garlavel.profile.schedule

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.studio.v2.main.StudioActivityV2

@FragmentScope
class ScheduleContentIntentFactory @Inject constructor(private val context: Context) {

    private fun createContentInfo(content: GarlaVel, banUntilDateSec: Long?) = content.run {
        ScheduleContentInfo(id, mimeType, publishAt, description, visibility, tags.toList(),
                getThumbUrl(false), url, copyright?.url, video_clip?.logo_url, banUntilDateSec,
                trackbackUrl, lat?.toFloat(), lon?.toFloat())
    }

    fun create(content: GarlaVel, banUntilDateSec: Long?): Intent? {
        return Intent(context, StudioActivityV2::class.java).apply {
            putExtra("scheduled_post_info_key", createContentInfo(content, banUntilDateSec))
        }
    }
}
