/*
 * Supplies androidx NotificationManagerCompat: get() resolves a Context and returns the module's
 * value after a null check.
 */
package ads;

import mobi.garlavel.di.module.SystemServicesModule;
import android.content.Context;

public final class NotificationCompatProvider implements dagger.internal.Factory<androidx.core.app.NotificationManagerCompat> {
    private final SystemServicesModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public NotificationCompatProvider(SystemServicesModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public androidx.core.app.NotificationManagerCompat get() {
        // The Context is resolved eagerly on each call.
        return provideNotificationCompat(module, contextProvider.get());
    }

    /**
     * Stores the module and the Provider only.
     */
    public static NotificationCompatProvider create(SystemServicesModule module, javax.inject.Provider<Context> contextProvider) {
        return new NotificationCompatProvider(module, contextProvider);
    }


    /**
     * The module builds the androidx.core.app.NotificationManagerCompat value from the given Context.
     */
    public static androidx.core.app.NotificationManagerCompat provideNotificationCompat(SystemServicesModule module, Context context) {
        // checkNotNullFromProvides throws NullPointerException if SystemServicesModule returns
        // null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNotificationCompat(context));
    }
}
