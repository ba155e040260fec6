package ads;

import prefs.Preferences;

public final class SessionProvider implements yz.c_2<Preferences> {

    /**
     * AppModule.provideSession supplies the Preferences returned here, with no inputs.
     */
    public static Preferences provideSession(AppModule module) {
        return yz.e_2.d(module.provideSession());
    }
}
