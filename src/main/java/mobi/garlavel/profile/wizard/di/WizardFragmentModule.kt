/*
 * Provides the wizard pages' view models and repositories. Each view model is fetched through a
 * ViewModelProvider tied to the injected Fragment, using a WizardViewModelFactory that wraps a
 * creator holding the view model's dependency. A fragment recreated on rotation therefore gets its
 * stored view model back, and the creator runs only when none is stored yet. None of these methods
 * is scoped, so each injection of a repository builds a new one.
 */
package mobi.garlavel.profile.wizard.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import mobi.garlavel.profile.wizard.WizardProfileStorage
import mobi.garlavel.profile.wizard.about.repository.WizardAboutRepository
import mobi.garlavel.profile.wizard.about.viewmodel.AboutViewModel
import mobi.garlavel.profile.wizard.common.viewmodel.ProfileViewModel
import mobi.garlavel.profile.wizard.subscribe.IUserSubscribeNavigator
import mobi.garlavel.profile.wizard.subscribe.UserSubscribeNavigator
import mobi.garlavel.profile.wizard.subscribe.repository.WizardSubscribeRepository
import mobi.garlavel.profile.wizard.subscribe.viewmodel.SubscribeViewModel

/**
 * The wizard pages' view models, kept by each page fragment through configuration changes, and
 * their repositories.
 */
@Module
class WizardFragmentModule {

    /**
     * The profile and about view models receive the same activity-scoped WizardProfileStorage, so
     * what one page writes there the other can read.
     */
    @Provides
    fun provideProfileViewModel(fragment: Fragment, storage: WizardProfileStorage): ProfileViewModel =
        ViewModelProvider(fragment, WizardViewModelFactory(ProfileViewModelCreator(storage)))
            .get(ProfileViewModel::class.java)

    @Provides
    fun provideAboutViewModel(fragment: Fragment, storage: WizardProfileStorage): AboutViewModel =
        ViewModelProvider(fragment, WizardViewModelFactory(AboutViewModelCreator(storage)))
            .get(AboutViewModel::class.java)

    /**
     * A stored view model keeps the repository it was created with, so the new repository built
     * for a later injection is not used by it.
     */
    @Provides
    fun provideSubscribeViewModel(fragment: Fragment, repository: WizardSubscribeRepository): SubscribeViewModel =
        ViewModelProvider(fragment, WizardViewModelFactory(SubscribeViewModelCreator(repository)))
            .get(SubscribeViewModel::class.java)

    @Provides
    fun provideWizardAboutRepository(): WizardAboutRepository = WizardAboutRepository()

    @Provides
    fun provideWizardSubscribeRepository(): WizardSubscribeRepository = WizardSubscribeRepository()

    @Provides
    fun provideUserSubscribeNavigator(navigator: UserSubscribeNavigator): IUserSubscribeNavigator = navigator
}
