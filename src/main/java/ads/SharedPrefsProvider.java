package ads;

import sharedprefs.SharedPrefs;

public final class SharedPrefsProvider implements yz.c_2<SharedPrefs> {

    /**
     * SharedPrefs come from AppModule, with no arguments from this provider.
     */
    public static SharedPrefs provideSharedPrefs(AppModule module) {
        return yz.e_2.d(module.provideSharedPrefs());
    }
}
