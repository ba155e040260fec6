package ads;

import android.content.Context;
import android.view.WindowManager;

public final class WindowManagerProvider implements yz.c_2<WindowManager> {

    /**
     * The module builds the WindowManager from the given Context.
     */
    public static WindowManager provideWindowManager(SystemServicesModule module, Context context) {
        return yz.e_2.d(module.provideWindowManager(context));
    }
}
