/*
 * Supplies the view models for the email verification and change-email screens, each scoped to one
 * fragment and built around its repository. Each method gets its view model from the fragment's
 * ViewModelProvider.
 */
package mobi.garlavel.social.auth.email.verification.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.social.auth.email.verification.repository.ChangeEmailRepository
import mobi.garlavel.social.auth.email.verification.repository.EmailVerificationRepository
import mobi.garlavel.social.auth.email.verification.viewmodel.ChangeEmailViewModel
import mobi.garlavel.social.auth.email.verification.viewmodel.EmailVerificationViewModel

@Module
class EmailVerificationFragmentModule {

    @Provides
    @FragmentScope
    fun provideEmailVerificationViewModel(
        fragment: Fragment,
        repository: EmailVerificationRepository
    ): EmailVerificationViewModel {
        // ViewModelProvider reuses an instance already held in the fragment's ViewModelStore, so
        // the factory is consulted only when none exists, and a repository injected later is then
        // not used.
        return ViewModelProvider(fragment, ViewModelHelper.ProviderBaseFactory { EmailVerificationViewModel(repository) })
            .get(EmailVerificationViewModel::class.java)
    }

    @Provides
    @FragmentScope
    fun provideChangeEmailViewModel(
        fragment: Fragment,
        repository: ChangeEmailRepository
    ): ChangeEmailViewModel {
        return ViewModelProvider(fragment, ViewModelHelper.ProviderBaseFactory { ChangeEmailViewModel(repository) })
            .get(ChangeEmailViewModel::class.java)
    }
}
