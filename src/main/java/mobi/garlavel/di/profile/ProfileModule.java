package mobi.garlavel.di.profile;

import dagger.Module;
import dagger.Provides;

import mobi.garlavel.profile.ProfileBaseFragment;

/**
 * Bindings of one profile screen: the profile fragment that ProfileComponent serves.
 */
@Module
public class ProfileModule {

    private final ProfileBaseFragment profileFragment;

    public ProfileModule(ProfileBaseFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Provides
    public ProfileBaseFragment provideProfileFragment() {
        return profileFragment;
    }
}
