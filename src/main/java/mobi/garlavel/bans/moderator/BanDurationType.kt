/*
 * Lists the two ban durations, each tied to a string resource; toString returns that localized
 * string through GarlaVelApplication.instance.
 */
package mobi.garlavel.bans.moderator

import androidx.annotation.StringRes

import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelApplication

enum class BanDurationType(@StringRes val resourceId : Int){
    SHORT_TERM(R.string.ban_duration_short_term),
    LONG_TERM(R.string.ban_duration_long_term);
    override fun toString() = GarlaVelApplication.instance.getString(resourceId)
}
