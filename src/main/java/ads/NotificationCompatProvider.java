package ads;

import android.content.Context;

public final class NotificationCompatProvider implements yz.c_2<androidx.core.app.q_2> {

    /**
     * The module builds the androidx.core.app.q_2 value from the given Context.
     */
    public static androidx.core.app.q_2 provideNotificationCompat(SystemServicesModule module, Context context) {
        return yz.e_2.d(module.provideNotificationCompat(context));
    }
}
