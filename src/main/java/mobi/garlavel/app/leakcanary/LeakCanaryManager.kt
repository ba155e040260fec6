/*
 * Relies only on the interface defaults, so installing does nothing and leak detection stays
 * disallowed.
 */
package mobi.garlavel.app.leakcanary

import android.app.Application
import mobi.garlavel.app.prefs.Prefs

class LeakCanaryManager(
    prefs: Prefs,
    application: Application
) : ILeakCanaryManager
