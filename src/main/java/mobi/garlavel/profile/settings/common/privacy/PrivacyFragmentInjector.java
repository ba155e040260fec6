/*
 * Static setters that fill PrivacyFragment's package-visible injected fields by hand, in place of
 * field injection. They must run before the fragment reaches getViewModel or onViewCreated.
 */
package mobi.garlavel.profile.settings.common.privacy;

import androidx.lifecycle.ViewModelProvider;

import privacysettings.PrivacyPresenter;

public final class PrivacyFragmentInjector {

    public static void setViewModelFactory(PrivacyFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void setPresenter(PrivacyFragment fragment, PrivacyPresenter presenter) {
        fragment.presenter = presenter;
    }
}
