/*
 * Supplies REST bindings: account settings read straight from an AccountRepository, and the
 * FunRestInterface held in the rest field of a Retrofit instance.
 */
package ads;

import account.AccountRepository;
import accountsettings.AccountSettings;
import mobi.garlavel.rest.retrofit.Retrofit;

public class RestModule {

    public AccountSettings getAccountSettings(AccountRepository repository) {
        return repository.getAccountSettings();
    }

    public Retrofit.FunRestInterface getRestInterface(Retrofit retrofit) {
        return retrofit.rest.getValue();
    }
}
