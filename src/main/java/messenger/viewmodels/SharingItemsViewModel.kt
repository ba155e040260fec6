/*
 * Keeps a list of sharing items in a ViewModel, and callers change that list directly.
 */
package messenger.viewmodels

import androidx.lifecycle.ViewModel

import mobi.garlavel.social.share.actions.SharingItem

internal class SharingItemsViewModel : ViewModel() {
    val sharingItems = arrayListOf<SharingItem>()
}
