package mobi.garlavel.debugpanel.ads

import android.content.Context
import mobi.garlavel.app.prefs.Prefs

/**
 * The debug panel's ad overrides for the IDP project.
 */
class DebugMopubManagerIdp(
    context: Context,
    prefs: Prefs,
) : DebugMopubManager()
