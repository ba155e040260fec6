/*
 * Contract for a privacy prompt: an availability check plus a permission request emitting a flow
 * of pairs.
 */
package ads.consent

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.Flow

interface PrivacyPrompt {
    fun isAvailable(): Boolean

    fun requestPermission(
        reason: String,
        activity: FragmentActivity,
    ): Flow<Pair<Boolean, String>>
}
