/*
 * Builds the AccountSettings binding for Dagger: get() resolves an AccountRepository, and
 * RestModule.getAccountSettings reads the settings straight from that repository.
 */
package ads;

import account.AccountRepository;
import accountsettings.AccountSettings;

public final class AccountSettingsProvider implements dagger.internal.Factory<AccountSettings> {
    private final RestModule module;
    private final javax.inject.Provider<AccountRepository> repositoryProvider;

    public AccountSettingsProvider(RestModule module, javax.inject.Provider<AccountRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AccountSettings get() {
        // The repository is looked up again on each call, and this class keeps no result between
        // calls.
        return provideAccountSettings(module, repositoryProvider.get());
    }

    public static AccountSettingsProvider create(RestModule module, javax.inject.Provider<AccountRepository> repositoryProvider) {
        return new AccountSettingsProvider(module, repositoryProvider);
    }


    public static AccountSettings provideAccountSettings(RestModule module, AccountRepository repository) {
        // checkNotNullFromProvides throws NullPointerException when the repository yields null
        // settings, so injection sites never receive null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getAccountSettings(repository));
    }
}
