/*
 * Dagger factory that builds a ChangeDomainManager from a Preferences provider; get() takes a
 * Preferences from the provider on every call and passes it to newInstance, so each call returns a
 * new manager.
 */
package mobi.garlavel.rest.domain;

import javax.inject.Provider;

import prefs.Preferences;

import dagger.internal.Factory;

public final class ChangeDomainManager_Factory implements Factory<ChangeDomainManager> {
    private final Provider<Preferences> prefsProvider;

    public ChangeDomainManager_Factory(Provider<Preferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override
    public ChangeDomainManager get() {
        return newInstance(prefsProvider.get());
    }

    public static ChangeDomainManager_Factory create(Provider<Preferences> prefsProvider) {
        return new ChangeDomainManager_Factory(prefsProvider);
    }

    public static ChangeDomainManager newInstance(Preferences prefs) {
        return new ChangeDomainManager(prefs);
    }
}
