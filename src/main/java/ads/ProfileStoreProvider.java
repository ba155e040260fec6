package ads;

import profilecache.ProfileCache;
import profilestore.ProfileStore;

public final class ProfileStoreProvider implements yz.c_2<ProfileStore> {

    /**
     * PresentationModule builds the profile store over the given ProfileCache.
     */
    public static ProfileStore provideProfileStore(PresentationModule module, ProfileCache cache) {
        return yz.e_2.d(module.provideProfileStore(cache));
    }
}
