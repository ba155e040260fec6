/*
 * Callback contract for reacting to one chosen content action.
 */
package p41

import mobi.garlavel.social.share.actions.ContentAction

interface ShareActionListener {
    fun onAction(action: ContentAction)
}
