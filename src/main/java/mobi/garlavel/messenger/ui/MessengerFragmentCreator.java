/*
 * Turns the fragment key from a messenger intent into a fragment, with one key for phone
 * registration and one for the country selector. Each call builds a new instance. A null or
 * unknown key gives null, which the caller has to handle.
 */
package mobi.garlavel.messenger.ui;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.messenger.ui.registration.country.CountrySelectorFragment;
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationFragment;

/**
 * Makes the first fragment of a messenger activity from the key its intent names (see
 * MessengerNavigator.getRegistrationIntent and getCountrySelectorIntent).
 */
@ActivityScope
public class MessengerFragmentCreator {

    @Inject
    public MessengerFragmentCreator() {
    }

    @Nullable
    public Fragment createFragmentByTag(@Nullable String fragmentTag) {
        // Switching on a null String throws a NullPointerException in Java, so null is handled
        // before the switch.
        if (fragmentTag == null) {
            return null;
        }
        switch (fragmentTag) {
            case "FRAGMENT_KEY_REGISTRATION":
                return new MessengerRegistrationFragment();
            case "FRAGMENT_KEY_COUNTRY_SELECTOR":
                return new CountrySelectorFragment();
            default:
                // An unknown key gives null rather than an error, which leaves the decision to the
                // caller.
                return null;
        }
    }
}
