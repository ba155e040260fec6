package ads;

import profile.ProfileRepository;

public final class ProfileRepositoryProvider implements yz.c_2<ProfileRepository> {

    /**
     * The repository comes from PresentationModule alone, with no other inputs.
     */
    public static ProfileRepository provideProfileRepository(PresentationModule module) {
        return yz.e_2.d(module.provideProfileRepository());
    }
}
