package ads;

import sessionprefs.SessionPreferences;
import sessionstate.SessionStateController;
import sessionstate.SessionStateStore;

public final class SessionStateProvider implements yz.c_2<SessionStateController> {

    /**
     * The store is passed as xz.a_2 without get(), while preferences are resolved here.
     */
    public static SessionStateController provideSessionState(AppModule module, SessionPreferences preferences, xz.a_2<SessionStateStore> store) {
        return yz.e_2.d(module.provideSessionState(preferences, store));
    }
}
