package mobi.garlavel.rest.domain;

import j20.a_2;

import prefs.Preferences;

import yz.c_2;

public final class ChangeDomainManager_Factory implements c_2<ChangeDomainManager> {
    private final a_2<Preferences> prefsProvider;

    public ChangeDomainManager_Factory(a_2<Preferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    /**
     * Asks prefsProvider again on every call and builds a fresh ChangeDomainManager. Nothing is
     * cached here.
     */
    @Override
    public ChangeDomainManager get() {
        return newInstance(prefsProvider.get());
    }

    public static ChangeDomainManager_Factory create(a_2<Preferences> prefsProvider) {
        return new ChangeDomainManager_Factory(prefsProvider);
    }

    /**
     * Builds directly from the given prefs and bypasses the provider.
     */
    public static ChangeDomainManager newInstance(Preferences prefs) {
        return new ChangeDomainManager(prefs);
    }
}
