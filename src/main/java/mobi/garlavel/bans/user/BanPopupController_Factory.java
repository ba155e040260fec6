/*
 * Builds BanPopupController instances from nine providers. get() asks every provider for a value
 * in the constructor's parameter order and passes the values to newInstance, which calls the
 * BanPopupController constructor. As a result, each get() creates a new controller. newInstance
 * can also be called directly with ready values, bypassing the providers. The factory holds no
 * state except the providers set at construction.
 */
package mobi.garlavel.bans.user;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.gallery.GalleryViewProvider;
import mobi.garlavel.messenger.backend.account.AccountUpdater;
import mobi.garlavel.rest.retrofit.Retrofit;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.util.SnackHelper;

@DaggerGenerated
public final class BanPopupController_Factory implements Factory<BanPopupController> {
    /**
     * One provider per BanPopupController constructor parameter, held for the factory's lifetime
     * and resolved only inside get().
     */
    private final Provider<Retrofit.FunRestInterface> funRestInterfaceProvider;

    private final Provider<Activity> activityProvider;

    private final Provider<GalleryViewProvider> galleryViewProviderProvider;

    private final Provider<FragmentManager> fragmentManagerProvider;

    private final Provider<SnackHelper> snackHelperProvider;

    private final Provider<BanUpdateHelper> banUpdateHelperProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<AccountUpdater> accountUpdaterProvider;

    private final Provider<AuthSessionManager> authSessionManagerProvider;

    public BanPopupController_Factory(Provider<Retrofit.FunRestInterface> funRestInterfaceProvider,
            Provider<Activity> activityProvider, Provider<GalleryViewProvider> galleryViewProviderProvider,
            Provider<FragmentManager> fragmentManagerProvider, Provider<SnackHelper> snackHelperProvider,
            Provider<BanUpdateHelper> banUpdateHelperProvider, Provider<Gson> gsonProvider,
            Provider<AccountUpdater> accountUpdaterProvider, Provider<AuthSessionManager> authSessionManagerProvider) {
        this.funRestInterfaceProvider = funRestInterfaceProvider;
        this.activityProvider = activityProvider;
        this.galleryViewProviderProvider = galleryViewProviderProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.snackHelperProvider = snackHelperProvider;
        this.banUpdateHelperProvider = banUpdateHelperProvider;
        this.gsonProvider = gsonProvider;
        this.accountUpdaterProvider = accountUpdaterProvider;
        this.authSessionManagerProvider = authSessionManagerProvider;
    }

    /**
     * Returns the concrete factory type, and passes the nine providers through by position.
     */
    public static BanPopupController_Factory create(Provider<Retrofit.FunRestInterface> funRestInterfaceProvider,
            Provider<Activity> activityProvider, Provider<GalleryViewProvider> galleryViewProviderProvider,
            Provider<FragmentManager> fragmentManagerProvider, Provider<SnackHelper> snackHelperProvider,
            Provider<BanUpdateHelper> banUpdateHelperProvider, Provider<Gson> gsonProvider,
            Provider<AccountUpdater> accountUpdaterProvider, Provider<AuthSessionManager> authSessionManagerProvider) {
        return new BanPopupController_Factory(funRestInterfaceProvider, activityProvider, galleryViewProviderProvider, fragmentManagerProvider, snackHelperProvider, banUpdateHelperProvider, gsonProvider, accountUpdaterProvider, authSessionManagerProvider);
    }

    /**
     * The argument list mirrors the BanPopupController constructor exactly, so any change to that
     * constructor has to be made here as well.
     */
    public static BanPopupController newInstance(Retrofit.FunRestInterface funRestInterface, Activity activity,
            GalleryViewProvider galleryViewProvider, FragmentManager fragmentManager, SnackHelper snackHelper,
            BanUpdateHelper banUpdateHelper, Gson gson, AccountUpdater accountUpdater,
            AuthSessionManager authSessionManager) {
        return new BanPopupController(funRestInterface, activity, galleryViewProvider, fragmentManager, snackHelper, banUpdateHelper, gson, accountUpdater, authSessionManager);
    }

    /**
     * Each call resolves all nine providers and constructs a new BanPopupController, caching
     * nothing. Two calls give two controllers, while the dependencies inside them are shared or
     * not according to how each provider is scoped.
     */
    @Override
    public BanPopupController get() {
        return newInstance(funRestInterfaceProvider.get(), activityProvider.get(), galleryViewProviderProvider.get(), fragmentManagerProvider.get(), snackHelperProvider.get(), banUpdateHelperProvider.get(), gsonProvider.get(), accountUpdaterProvider.get(), authSessionManagerProvider.get());
    }
}
