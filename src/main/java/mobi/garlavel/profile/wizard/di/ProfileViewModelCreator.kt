/*
 * Builds a new ProfileViewModel around the given WizardProfileStorage on each call, matching
 * WizardViewModelFactory's initializer type.
 */
package mobi.garlavel.profile.wizard.di

import mobi.garlavel.profile.wizard.WizardProfileStorage
import mobi.garlavel.profile.wizard.common.viewmodel.ProfileViewModel

internal class ProfileViewModelCreator(
        private val storage: WizardProfileStorage
) : () -> ProfileViewModel {

    override fun invoke(): ProfileViewModel = ProfileViewModel(storage)
}
