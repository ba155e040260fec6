/*
 * Wraps the OM SDK for measuring HTML ads. loadOmidScript activates the SDK on the main thread and
 * reads the service script from assets. injectOmidScript embeds that script into creative HTML,
 * and createAdSession opens a session for a WebView with the partner created once when the object
 * initializes. The script is held in omidJs, so injection does nothing until loadOmidScript has
 * run. Failures are logged at ERROR level and become a null session or unchanged HTML instead of
 * being thrown.
 */
package rtb.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import com.iab.omid.library.addapptr.Omid
import com.iab.omid.library.addapptr.ScriptInjector
import com.iab.omid.library.addapptr.adsession.AdSession
import com.iab.omid.library.addapptr.adsession.AdSessionConfiguration
import com.iab.omid.library.addapptr.adsession.AdSessionContext
import com.iab.omid.library.addapptr.adsession.CreativeType
import com.iab.omid.library.addapptr.adsession.ImpressionType
import com.iab.omid.library.addapptr.adsession.Owner
import com.iab.omid.library.addapptr.adsession.Partner
import java.nio.charset.Charset
import version.SdkVersion

internal object OmidHelper {
    val tagSupplier: LogTagProvider = LogTagProvider { "OmidHelper" }

    private var omidJs: String? = null
    /**
     * Created once when the object initializes; if the name or version is rejected it stays null,
     * and createAdSession then passes null to the OM SDK.
     */
    private val partner: Partner? = try {
        Partner.createPartner("addapptr", SdkVersion.versionName())
    } catch (exception: IllegalArgumentException) {
        if (Logger.isLoggable(Log.ERROR)) {
            Logger.logError(
                Log.ERROR,
                Logger.formatMessage(tagSupplier, "Error creating partner for OMSDK"),
                exception
            )
        }
        null
    }

    private fun activateOmid(context: Context) {
        Omid.activate(context.applicationContext)
        Omid.updateLastActivity()
    }

    /**
     * Any exception from creating the context or the session is logged and yields null, so callers
     * must handle a missing session.
     */
    fun createAdSession(view: WebView): AdSession? = try {
        val context = AdSessionContext.createHtmlAdSessionContext(partner, view, null, null)
        AdSession.createAdSession(
            AdSessionConfiguration.createAdSessionConfiguration(
                CreativeType.HTML_DISPLAY, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NONE, false
            ), context
        )
    } catch (exception: Exception) {
        if (Logger.isLoggable(Log.ERROR)) {
            Logger.logError(Log.ERROR, Logger.formatMessage(tagSupplier, "Error creating AdSession"), exception)
        }
        null
    }

    fun injectOmidScript(html: String): String {
        var manipulatedHtml = html
        // Returns the input unchanged when the script is null or empty, or when injection throws.
        if (omidJs?.isNotEmpty() == true) {
            try {
                manipulatedHtml = ScriptInjector.injectScriptContentIntoHtml(omidJs, html)
            } catch (exception: Exception) {
                if (Logger.isLoggable(Log.ERROR)) {
                    Logger.logError(
                        Log.ERROR,
                        Logger.formatMessage(tagSupplier, "Error injecting Omid JS into HTML"),
                        exception
                    )
                }
            }
        } else {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.printLog(Log.ERROR, Logger.formatMessage(tagSupplier, "Omid JS not loaded"))
            }
        }
        return manipulatedHtml
    }

    fun loadOmidScript(context: Context) {
        // Activation is posted to the main looper and may run after this method returns, while the
        // asset read below runs on the calling thread.
        Handler(Looper.getMainLooper()).post { activateOmid(context) }
        val omidInputStream = context.assets.open("omsdk-v1.js")
        val buffer = ByteArray(omidInputStream.available())
        omidInputStream.read(buffer)
        omidInputStream.close()

        // Assigned last, so omidJs stays null if opening or reading the asset throws.
        omidJs = String(buffer, Charset.forName("UTF-8"))
    }
}
