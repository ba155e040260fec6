/*
 * Maps appeal status strings to a label and a colour resource. getStatusByValue turns null or any
 * unrecognised value into PENDING, so only "denied" yields DENIED.
 */
package mobi.garlavel.bans.user

import androidx.annotation.ColorRes

import mobi.garlavel.R

enum class AppealStatus(val text: String, @ColorRes val color: Int) {
    PENDING("pending", R.color.yellow_85),
    DENIED("denied", R.color.red_85);

    companion object {
        const val KEY_PENDING = "pending"
        const val KEY_DENIED = "denied"

        fun getStatusByValue(value: String?) = when (value) {
            KEY_PENDING -> PENDING
            KEY_DENIED -> DENIED
            else -> PENDING
        }
    }
}
