/*
 * Decides whether BadgesManager may set the badge from counters. Once attached, it also adds a
 * process-lifecycle observer that forces the badge on resume.
 */
package mobi.garlavel.notifications.badge.compat

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.notifications.badge.BadgesManager

/**
 * Resets the badge to zero whenever the observed process lifecycle resumes.
 */
@Singleton
class BadgeForceUpdateManager @Inject constructor() {

    private var attached: Boolean = false

    fun attachToLifecycle(processLifecycle: Lifecycle, badgesManager: BadgesManager) {
        // A second call is ignored, so only one resume observer is ever added, with the first
        // BadgesManager passed in.
        if (attached) return
        processLifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onResume(owner: LifecycleOwner) {
                if (isForceUpdateNeeded()) {
                    badgesManager.forceSetBadge(0)
                }
            }
        })
        attached = true
    }

    private fun isForceUpdateNeeded(): Boolean {
        // Returns true, so each onResume calls forceSetBadge(0).
        return true
    }

    fun canUpdateBadgeFromCounters(): Boolean {
        // Returns false, so only forceSetBadge calls change the badge through BadgesManager.
        return false
    }
}
