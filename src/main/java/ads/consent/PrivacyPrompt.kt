package ads.consent

import androidx.fragment.app.FragmentActivity
import e30.h_2

interface PrivacyPrompt {
    fun isAvailable(): Boolean

    /**
     * Shown on the given activity. The result pairs a Boolean with a String.
     */
    fun requestPermission(
        reason: String,
        activity: FragmentActivity,
    ): h_2<Pair<Boolean, String>>
}
