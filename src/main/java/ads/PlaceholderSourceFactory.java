package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import placeholders.PlaceholderSource;

/**
 * Built by FragmentModule alone, with no further dependencies.
 */
public final class PlaceholderSourceFactory implements Factory<PlaceholderSource> {
    public static PlaceholderSource providePlaceholderSource(FragmentModule module) {
        return Preconditions.d(module.createPlaceholderSource());
    }
}
