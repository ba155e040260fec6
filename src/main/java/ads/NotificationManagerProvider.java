/*
 * Supplies the platform NotificationManager: each get() resolves a Context and asks
 * SystemServicesModule.provideNotificationManager for the service.
 */
package ads;

import mobi.garlavel.di.module.SystemServicesModule;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerProvider implements dagger.internal.Factory<NotificationManager> {
    private final SystemServicesModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public NotificationManagerProvider(SystemServicesModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationManager get() {
        // Nothing is cached, so each call repeats the lookup.
        return provideNotificationManager(module, contextProvider.get());
    }

    public static NotificationManagerProvider create(SystemServicesModule module, javax.inject.Provider<Context> contextProvider) {
        return new NotificationManagerProvider(module, contextProvider);
    }


    public static NotificationManager provideNotificationManager(SystemServicesModule module, Context context) {
        // A null service from the module raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNotificationManager(context));
    }
}
