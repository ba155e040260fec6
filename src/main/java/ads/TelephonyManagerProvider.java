package ads;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class TelephonyManagerProvider implements yz.c_2<TelephonyManager> {

    /**
     * Static SystemServicesModule method that takes only a Context and no module instance.
     */
    public static TelephonyManager provideTelephonyManager(Context context) {
        return yz.e_2.d(SystemServicesModule.provideTelephonyManager(context));
    }
}
