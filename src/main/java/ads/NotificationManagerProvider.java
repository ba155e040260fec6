package ads;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerProvider implements yz.c_2<NotificationManager> {

    /**
     * The module builds the NotificationManager from the given Context.
     */
    public static NotificationManager provideNotificationManager(SystemServicesModule module, Context context) {
        return yz.e_2.d(module.provideNotificationManager(context));
    }
}
