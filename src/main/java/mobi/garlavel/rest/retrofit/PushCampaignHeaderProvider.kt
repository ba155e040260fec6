/*
 * Supplies the retention campaign header from the stored push campaign id preference.
 */
package mobi.garlavel.rest.retrofit

import android.text.TextUtils
import co.`milavia`.bricks.nets.rest.HeaderProvider
import prefs.Preferences

class PushCampaignHeaderProvider : HeaderProvider() {
    override fun getName(): String {
        return "X-garlaVel-Retention-Campaign"
    }

    override fun getValue(): String? {
        return Preferences.getInstance().getString("pref.push.campaign.id", null)
    }

    override fun isActual(): Boolean {
        // Reads the preference again, so the header applies only when the stored id is non-null
        // and non-empty.
        return !TextUtils.isEmpty(getValue())
    }
}
