package mobi.garlavel.app.prefs

import android.content.Context
import co.`milavia`.bricks.extras.prefs.PrefsEditor
import com.google.gson.Gson

/**
 * The app's default shared preferences (the file Android's PreferenceManager uses), where the
 * consent SDKs and ad SDKs look for the IAB keys (IABTCF_*, IABUSPrivacy_String).
 */
class DefaultPrefs private constructor(context: Context, gson: Gson) :
    PrefsEditor(gson, context.packageName + "_preferences") {

    companion object {
        /**
         * The IAB TCF v2 consent string.
         */
        const val IABTCF_TCSTRING = "IABTCF_TCString"

        @Volatile
        private var sharedInstance: DefaultPrefs? = null

        /**
         * The instance made by [createStaticInstance]; throws before it.
         */
        val INSTANCE: DefaultPrefs
            get() = checkNotNull(sharedInstance) { "DefaultPrefs is used before createStaticInstance" }

        /**
         * Only the first call makes and opens the instance; later calls return it.
         */
        @JvmStatic
        @Synchronized
        fun createStaticInstance(context: Context, gson: Gson): DefaultPrefs {
            sharedInstance?.let { return it }
            val prefs = DefaultPrefs(context.applicationContext, gson)
            prefs.init(context).blockingAwait()
            sharedInstance = prefs
            return prefs
        }
    }
}
