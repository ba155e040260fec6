package mobi.garlavel.profile.wizard.di

import dagger.Module
import dagger.Provides
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.profile.wizard.WizardProfileStorage
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * What the wizard's pages share through the activity graph: the profile being filled in.
 */
@Module
class WizardActivityModule {

    @Provides
    @ActivityScope
    fun provideWizardProfileStorage(authSessionManager: AuthSessionManager): WizardProfileStorage =
        WizardProfileStorageCreator(authSessionManager).invoke()
}
