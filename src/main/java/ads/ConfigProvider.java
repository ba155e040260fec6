package ads;

import config.ConfigHolder;

public final class ConfigProvider implements yz.c_2<ConfigHolder> {

    /**
     * ConfigHolder comes from ActivityModule, with no further inputs from here.
     */
    public static ConfigHolder provideConfig(ActivityModule module) {
        return yz.e_2.d(module.provideConfig());
    }
}
