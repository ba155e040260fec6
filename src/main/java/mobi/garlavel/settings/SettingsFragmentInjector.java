package mobi.garlavel.settings;

import p01.DefaultNativeAdFactory;

/**
 * Assigns the package-private presenter field from outside the fragment.
 */
public final class SettingsFragmentInjector {

    public static void injectPresenter(SettingsFragment instance, DefaultNativeAdFactory presenter) {
        instance.presenter = presenter;
    }
}
