/*
 * Sets the two injected fields of a BanCommentFragment, a ViewModel factory and a
 * BanCommentViewController. When injectMembers runs, it pulls one value from each stored provider.
 * No superclass injector is called, so only these two fields are written.
 */
package mobi.garlavel.bans.user;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BanCommentFragment_MembersInjector implements MembersInjector<BanCommentFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<BanCommentViewController> banCommentViewControllerProvider;

    /**
     * Stores the providers unchanged. A null provider would fail only later, at its get() call in
     * injectMembers.
     */
    public BanCommentFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<BanCommentViewController> banCommentViewControllerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.banCommentViewControllerProvider = banCommentViewControllerProvider;
    }

    public static MembersInjector<BanCommentFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<BanCommentViewController> banCommentViewControllerProvider) {
        return new BanCommentFragment_MembersInjector(viewModelFactoryProvider, banCommentViewControllerProvider);
    }

    @InjectedFieldSignature("mobi.garlavel.bans.user.BanCommentFragment.banCommentViewController")
    public static void injectBanCommentViewController(BanCommentFragment instance,
            BanCommentViewController banCommentViewController) {
        instance.banCommentViewController = banCommentViewController;
    }

    /**
     * Public and static, so the factory field can be set from elsewhere without an injector
     * instance.
     */
    @InjectedFieldSignature("mobi.garlavel.bans.user.BanCommentFragment.viewModelFactory")
    public static void injectViewModelFactory(BanCommentFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(BanCommentFragment instance) {
        // The factory is set before the view controller, and both come from get() calls made on
        // each injection.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectBanCommentViewController(instance, banCommentViewControllerProvider.get());
    }
}
