/*
 * Records whether the gallery intro has been seen. It sets a session flag plus one persisted flag
 * for the vertical feed and another for the regular feed. Marking writes the flag for the current
 * mode and removes the other one.
 */
package mobi.garlavel.gallery.tutorials.intro

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.model.Manager
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.terms.model.UserUISessionStorage

@ActivityScope
open class IntroManager(private val userUISessionStorage: UserUISessionStorage,
                        private val prefs: Prefs,
                        private val verticalFeedCriterion: VerticalFeedCriterion) : Manager {

    /**
     * Removing the other mode's key means only the current mode's key remains after marking.
     */
    private fun markIntroShown() {
        userUISessionStorage.put("intro.shown", true)
        if (verticalFeedCriterion.isVerticalFeedEnabled) {
            prefs.putBoolean("pref.vertical.intro.was.shown", true)
            prefs.remove("pref.intro.was.shown")
        } else {
            prefs.putBoolean("pref.intro.was.shown", true)
            prefs.remove("pref.vertical.intro.was.shown")
        }
    }

    /**
     * This counts a key as present whatever its stored value is.
     */
    open fun introWasShown (): Boolean =
            prefs.has("pref.intro.was.shown")
                    || prefs.has("pref.vertical.intro.was.shown")


    /**
     * In vertical mode with no key stored, markIntroShown writes the vertical key, so the result
     * is false. If only the regular key exists, nothing is written and the result is true. In
     * regular mode the result is just the inverse of the regular flag.
     */
    open fun needShowIntro() : Boolean {
        if (verticalFeedCriterion.isVerticalFeedEnabled) {
            if (!introWasShown()) {
                markIntroShown()
            }
            return !prefs.getBoolean("pref.vertical.intro.was.shown", false)
        } else {
            return !prefs.getBoolean("pref.intro.was.shown", false)
        }
    }

    /**
     * Called by the swipe controller when the user dismisses the intro with the gallery not
     * frozen.
     */
    open fun onIntroShown() = markIntroShown()
}
