package ads;

import android.app.KeyguardManager;
import android.content.Context;

public final class KeyguardManagerProvider implements yz.c_2<KeyguardManager> {

    /**
     * Uses the static SystemServicesModule method, so no module instance is needed.
     */
    public static KeyguardManager provideKeyguardManager(Context context) {
        return yz.e_2.d(SystemServicesModule.provideKeyguardManager(context));
    }
}
