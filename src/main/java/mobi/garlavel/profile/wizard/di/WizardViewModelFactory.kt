/*
 * Ignores the requested class and returns whatever the initializer builds, cast unchecked, so a
 * mismatch only fails where the caller uses the result.
 */
package mobi.garlavel.profile.wizard.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class WizardViewModelFactory(
        private val initializer: () -> ViewModel
) : ViewModelProvider.Factory {

    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = initializer() as VM
}
