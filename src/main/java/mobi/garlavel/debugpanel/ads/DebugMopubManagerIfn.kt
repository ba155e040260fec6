package mobi.garlavel.debugpanel.ads

import android.content.Context
import mobi.garlavel.app.prefs.Prefs

/**
 * The debug panel's ad overrides for the main projects.
 */
class DebugMopubManagerIfn(
    context: Context,
    prefs: Prefs,
) : DebugMopubManager()
