/*
 * Writes two fields into a BanContentFragment, its ViewModel factory and its
 * BanContentViewController. Each comes from its own provider, resolved when injectMembers is
 * called. No inherited fields are injected, so no superclass injector is involved.
 */
package mobi.garlavel.bans.user;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BanContentFragment_MembersInjector implements MembersInjector<BanContentFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<BanContentViewController> banContentViewControllerProvider;

    /**
     * Keeps both providers without resolving them. A null provider only surfaces as a failure at
     * injection time.
     */
    public BanContentFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<BanContentViewController> banContentViewControllerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.banContentViewControllerProvider = banContentViewControllerProvider;
    }

    public static MembersInjector<BanContentFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<BanContentViewController> banContentViewControllerProvider) {
        return new BanContentFragment_MembersInjector(viewModelFactoryProvider, banContentViewControllerProvider);
    }

    @InjectedFieldSignature("mobi.garlavel.bans.user.BanContentFragment.banContentViewController")
    public static void injectBanContentViewController(BanContentFragment instance,
            BanContentViewController banContentViewController) {
        instance.banContentViewController = banContentViewController;
    }

    /**
     * The annotation records the exact field this static setter writes by direct assignment.
     */
    @InjectedFieldSignature("mobi.garlavel.bans.user.BanContentFragment.viewModelFactory")
    public static void injectViewModelFactory(BanContentFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(BanContentFragment instance) {
        // The factory goes in before the view controller, and each provider is asked for a value
        // on every injectMembers call.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectBanContentViewController(instance, banContentViewControllerProvider.get());
    }
}
