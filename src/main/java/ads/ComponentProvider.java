package ads;

import mobi.garlavel.di.component.ActivityComponent;
import screens.ScreenFactory;

public final class ComponentProvider implements yz.c_2<ScreenFactory<?>> {

    /**
     * The screen factory comes from ActivityModule, built with the given ActivityComponent.
     */
    public static ScreenFactory<?> provideComponent(ActivityModule module, ActivityComponent component) {
        return yz.e_2.d(module.provideComponent(component));
    }
}
