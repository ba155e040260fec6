/*
 * A fragment-scoped back-press handler whose handleBackPressed returns false in every case,
 * whatever the view model holds.
 */
package mobi.garlavel.privacy.gdpr.utils

import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.privacy.gdpr.IabGdprViewModel

@FragmentScope
class GdprBackPressedHandler @Inject constructor(viewModel: IabGdprViewModel) {
    fun handleBackPressed(): Boolean {
        return false
    }
}
