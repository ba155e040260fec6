/*
 * Returns ActivityModule's GdprContainerFragmentBuilder on every get(); the class has no input
 * beyond the module and caches nothing.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gdpr.GdprContainerFragmentBuilder;

public final class GdprContainerFragmentBuilderFactory implements Factory<GdprContainerFragmentBuilder> {
    private final ActivityModule module;

    public GdprContainerFragmentBuilderFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public GdprContainerFragmentBuilder get() {
        return provideGdprContainerFragmentBuilder(module);
    }

    public static GdprContainerFragmentBuilderFactory create(ActivityModule module) {
        return new GdprContainerFragmentBuilderFactory(module);
    }

    /**
     * Static form needing only the module; a null builder from provideGdprContainerFragmentBuilder
     * becomes NullPointerException before any consumer sees it.
     */
    public static GdprContainerFragmentBuilder provideGdprContainerFragmentBuilder(ActivityModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideGdprContainerFragmentBuilder());
    }
}
