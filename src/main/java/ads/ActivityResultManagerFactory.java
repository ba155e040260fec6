/*
 * Supplies an ActivityResultManager by asking AppModule for one on every get(), with no caching in
 * this class, and rejects a null result.
 */
package ads;

import mobi.garlavel.gallery.items.ActivityResultManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityResultManagerFactory implements Factory<ActivityResultManager> {
    private final AppModule module;

    public ActivityResultManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ActivityResultManager get() {
        return provideActivityResultManager(module);
    }

    public static ActivityResultManagerFactory create(AppModule module) {
        return new ActivityResultManagerFactory(module);
    }

    /**
     * Static, so a caller can build the value without a factory instance; checkNotNullFromProvides
     * throws NullPointerException if the module returns null.
     */
    public static ActivityResultManager provideActivityResultManager(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideActivityResultManager());
    }
}
