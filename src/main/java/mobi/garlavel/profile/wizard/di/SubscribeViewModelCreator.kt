/*
 * Function object that builds a new SubscribeViewModel around the given WizardSubscribeRepository
 * on every call, fitting WizardViewModelFactory's () -> ViewModel initializer.
 */
package mobi.garlavel.profile.wizard.di

import mobi.garlavel.profile.wizard.subscribe.repository.WizardSubscribeRepository
import mobi.garlavel.profile.wizard.subscribe.viewmodel.SubscribeViewModel

internal class SubscribeViewModelCreator(
        private val repository: WizardSubscribeRepository
) : () -> SubscribeViewModel {

    override fun invoke(): SubscribeViewModel = SubscribeViewModel(repository)
}
