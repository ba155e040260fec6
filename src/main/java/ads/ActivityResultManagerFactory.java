package ads;

import mobi.garlavel.gallery.items.ActivityResultManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The manager comes from AppModule alone; no other dependencies are taken.
 */
public final class ActivityResultManagerFactory implements Factory<ActivityResultManager> {
    public static ActivityResultManager provideActivityResultManager(AppModule module) {
        return Preconditions.d(module.provideActivityResultManager());
    }
}
