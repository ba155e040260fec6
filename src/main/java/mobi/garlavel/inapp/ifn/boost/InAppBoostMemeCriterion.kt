package mobi.garlavel.inapp.ifn.boost

import mobi.garlavel.rest.content.GarlaVel

/**
 * Decides whether a content offers the paid boost action, and whether that action can be used.
 */
interface InAppBoostMemeCriterion {

    fun isBoostMemeActionEnabled(content: GarlaVel): Boolean

    fun needToShowBoostMemeAction(content: GarlaVel): Boolean

    fun isContentOfOtherUser(content: GarlaVel): Boolean
}
