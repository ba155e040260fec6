/*
 * Supplies ConfigHolder with no dependencies: get() returns the value of
 * ActivityModule.provideConfig and throws NullPointerException if it is null.
 */
package ads;

import config.ConfigHolder;

public final class ConfigProvider implements dagger.internal.Factory<ConfigHolder> {
    private final ActivityModule module;

    public ConfigProvider(ActivityModule module) {
        this.module = module;
    }

    @Override
    public ConfigHolder get() {
        return provideConfig(module);
    }

    /**
     * Captures the module only. The module is called on each get().
     */
    public static ConfigProvider create(ActivityModule module) {
        return new ConfigProvider(module);
    }


    public static ConfigHolder provideConfig(ActivityModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideConfig());
    }
}
