/*
 * Builds a new AboutViewModel around the given WizardProfileStorage on each call, matching
 * WizardViewModelFactory's initializer type.
 */
package mobi.garlavel.profile.wizard.di

import mobi.garlavel.profile.wizard.WizardProfileStorage
import mobi.garlavel.profile.wizard.about.viewmodel.AboutViewModel

internal class AboutViewModelCreator(
        private val storage: WizardProfileStorage
) : () -> AboutViewModel {

    override fun invoke(): AboutViewModel = AboutViewModel(storage)
}
