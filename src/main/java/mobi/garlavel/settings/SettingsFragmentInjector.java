/*
 * Sets the fragment's privacy-notice presenter field directly, as dependency injection would.
 */
package mobi.garlavel.settings;

import mobi.garlavel.privacy.common.PrivacyNoticeSettingsPresenter;

public final class SettingsFragmentInjector {

    public static void injectPresenter(SettingsFragment instance, PrivacyNoticeSettingsPresenter presenter) {
        instance.mPrivacyNoticeSettingsPresenter = presenter;
    }
}
