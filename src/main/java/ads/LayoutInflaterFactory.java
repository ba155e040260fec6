package ads;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes the LayoutInflater from FragmentModule rather than from a Context.
 */
public final class LayoutInflaterFactory implements Factory<LayoutInflater> {
    public static LayoutInflater provideLayoutInflater(FragmentModule module) {
        return Preconditions.d(module.getLayoutInflater());
    }
}
