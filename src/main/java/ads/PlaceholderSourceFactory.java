/*
 * Returns FragmentModule's PlaceholderSource on every get(), holding only the module and caching
 * nothing.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import placeholders.PlaceholderSource;

public final class PlaceholderSourceFactory implements Factory<PlaceholderSource> {
    private final FragmentModule module;

    public PlaceholderSourceFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public PlaceholderSource get() {
        return providePlaceholderSource(module);
    }

    public static PlaceholderSourceFactory create(FragmentModule module) {
        return new PlaceholderSourceFactory(module);
    }

    /**
     * Static form usable with just a module; a null from createPlaceholderSource raises
     * NullPointerException.
     */
    public static PlaceholderSource providePlaceholderSource(FragmentModule module) {
        return Preconditions.checkNotNullFromProvides(module.createPlaceholderSource());
    }
}
