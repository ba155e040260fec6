package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gdpr.GdprContainerFragmentBuilder;

/**
 * Takes nothing beyond ActivityModule; the builder comes entirely from
 * provideGdprContainerFragmentBuilder.
 */
public final class GdprContainerFragmentBuilderFactory implements Factory<GdprContainerFragmentBuilder> {
    public static GdprContainerFragmentBuilder provideGdprContainerFragmentBuilder(ActivityModule module) {
        return Preconditions.d(module.provideGdprContainerFragmentBuilder());
    }
}
