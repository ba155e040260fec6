/*
 * Static helpers for listing analytics event names by reflection and restarting the app from its
 * splash screen.
 */
package mobi.garlavel.debugpanel

import android.content.Context

import java.lang.reflect.Modifier

import mobi.garlavel.analytics.inner.InnerEventsParams
import mobi.garlavel.app.Navigator

@Suppress("unused")
object DebugPanelUtils {

    @JvmStatic
    fun getAllEvents(): Array<String> {
        val result = mutableListOf<String>()
        // field[null] works because static fields need no instance; inaccessible fields are
        // skipped rather than failing the call.
        InnerEventsParams.EventNames::class.java.declaredFields
            .filter { field ->
                Modifier.isStatic(field.modifiers) && Modifier.isFinal(field.modifiers)
            }
            .forEach { field ->
                try {
                    result.add(field[null].toString())
                } catch (e: IllegalAccessException) {
                    // nothing
                }
            }

        return result.toTypedArray()
    }

    @JvmStatic
    fun triggerRebirth(context: Context) {
        // The splash launch is requested before the process is killed; the throw below runs only
        // if System.exit returns.
        context.startActivity(Navigator.resetToSplash(context))
        System.exit(0)
        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
    }
}
