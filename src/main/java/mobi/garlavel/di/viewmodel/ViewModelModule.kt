/*
 * Fills the map that ViewModelFactory receives. Each @IntoMap binding adds one entry, keyed by its
 * ViewModelKey class, whose value builds that view model through its injected constructor. The
 * factory first looks up the requested class exactly. Failing that, it takes the first entry whose
 * key is a subclass of it, and it throws when none matches.
 */
package mobi.garlavel.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import mobi.garlavel.bans.user.BanAppealsViewModel
import mobi.garlavel.bans.user.BanCommentViewModel
import mobi.garlavel.bans.user.BanContentViewModel
import mobi.garlavel.gallery.GalleryViewModel
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationViewModel
import privacysettings.PrivacyViewModel

/**
 * The view models that screens get through the injected ViewModelProvider.Factory, one binding
 * per view model class.
 */
@Module
abstract class ViewModelModule {

    /**
     * An alias, not a new object: asking for ViewModelProvider.Factory yields the injected
     * ViewModelFactory.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * Keys must stay distinct, since Dagger refuses two map entries with the same key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GalleryViewModel::class)
    abstract fun bindGalleryViewModel(viewModel: GalleryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MessengerRegistrationViewModel::class)
    abstract fun bindMessengerRegistrationViewModel(viewModel: MessengerRegistrationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PrivacyViewModel::class)
    abstract fun bindPrivacyViewModel(viewModel: PrivacyViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BanAppealsViewModel::class)
    abstract fun bindBanAppealsViewModel(viewModel: BanAppealsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BanContentViewModel::class)
    abstract fun bindBanContentViewModel(viewModel: BanContentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BanCommentViewModel::class)
    abstract fun bindBanCommentViewModel(viewModel: BanCommentViewModel): ViewModel
}
