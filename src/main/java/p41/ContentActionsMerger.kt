/*
 * Concatenates two action lists, with the social actions first.
 */
package p41

class ContentActionsMerger {

    fun merge(socialActions: List<ShareAction>, actions: List<ShareAction>): List<ShareAction> = socialActions + actions

}
