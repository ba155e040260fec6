package ads;

import account.AccountRepository;
import accountsettings.AccountSettings;

public final class AccountSettingsProvider implements yz.c_2<AccountSettings> {

    /**
     * Reads settings from AccountRepository through RestModule.getAccountSettings.
     */
    public static AccountSettings provideAccountSettings(RestModule module, AccountRepository repository) {
        return yz.e_2.d(module.getAccountSettings(repository));
    }
}
