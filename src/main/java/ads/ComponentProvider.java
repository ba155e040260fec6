/*
 * Supplies ScreenFactory<?>: each get() resolves the ActivityComponent and lets
 * ActivityModule.provideComponent derive the screen factory, null-checked before return.
 */
package ads;

import mobi.garlavel.di.component.ActivityComponent;
import screens.ScreenFactory;

/**
 * The wildcard keeps the screen type open, so consumers cannot rely on a specific type argument.
 */
public final class ComponentProvider implements dagger.internal.Factory<ScreenFactory<?>> {
    private final ActivityModule module;
    private final javax.inject.Provider<ActivityComponent> componentProvider;

    public ComponentProvider(ActivityModule module, javax.inject.Provider<ActivityComponent> componentProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
    }

    @Override
    public ScreenFactory<?> get() {
        return provideComponent(module, componentProvider.get());
    }

    public static ComponentProvider create(ActivityModule module, javax.inject.Provider<ActivityComponent> componentProvider) {
        return new ComponentProvider(module, componentProvider);
    }


    public static ScreenFactory<?> provideComponent(ActivityModule module, ActivityComponent component) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideComponent(component));
    }
}
