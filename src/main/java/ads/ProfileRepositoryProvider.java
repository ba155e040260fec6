/*
 * Supplies ProfileRepository with no dependencies: each get() calls
 * PresentationModule.provideProfileRepository and throws NullPointerException if it returns null.
 */
package ads;

import profile.ProfileRepository;

public final class ProfileRepositoryProvider implements dagger.internal.Factory<ProfileRepository> {
    private final PresentationModule module;

    public ProfileRepositoryProvider(PresentationModule module) {
        this.module = module;
    }

    @Override
    public ProfileRepository get() {
        return provideProfileRepository(module);
    }

    /**
     * Stores the module only. It is called on each get().
     */
    public static ProfileRepositoryProvider create(PresentationModule module) {
        return new ProfileRepositoryProvider(module);
    }


    public static ProfileRepository provideProfileRepository(PresentationModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProfileRepository());
    }
}
