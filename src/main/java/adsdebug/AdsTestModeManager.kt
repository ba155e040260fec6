package adsdebug

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import testmode.AdBiddingType

/**
 * The ads test mode of the debug panel, kept across launches: the test mode of the bidders and the
 * test mode of Google ads.
 */
@Singleton
class AdsTestModeManager @Inject constructor(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun isTestModeEnabled(): Boolean = prefs.getBoolean(KEY_TEST_MODE, false)

    fun setTestModeEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_TEST_MODE, enabled).apply()
    }

    fun isGoogleTestModeEnabled(): Boolean = prefs.getBoolean(KEY_GOOGLE_TEST_MODE, false)

    fun setGoogleTestModeEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_GOOGLE_TEST_MODE, enabled).apply()
    }

    /**
     * Whether the bids of this placement are requested in test mode: while the test mode is on,
     * every placement is.
     */
    fun isEnabled(type: AdBiddingType): Boolean = isTestModeEnabled()

    private companion object {
        const val PREFS_NAME = "ads_test_mode"
        const val KEY_TEST_MODE = "test_mode_enabled"
        const val KEY_GOOGLE_TEST_MODE = "google_test_mode_enabled"
    }
}
