/*
 * Exposes FragmentModule.getLayoutInflater as the LayoutInflater binding, asking the module on
 * every get().
 */
package ads;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutInflaterFactory implements Factory<LayoutInflater> {
    private final FragmentModule module;

    public LayoutInflaterFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public LayoutInflater get() {
        return provideLayoutInflater(module);
    }

    public static LayoutInflaterFactory create(FragmentModule module) {
        return new LayoutInflaterFactory(module);
    }

    /**
     * Throws NullPointerException if the module returns null; no other check or caching takes
     * place.
     */
    public static LayoutInflater provideLayoutInflater(FragmentModule module) {
        return Preconditions.checkNotNullFromProvides(module.getLayoutInflater());
    }
}
