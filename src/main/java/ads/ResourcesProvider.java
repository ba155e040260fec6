package ads;

import android.content.Context;
import android.content.res.Resources;

public final class ResourcesProvider implements yz.c_2<Resources> {

    /**
     * Static AppModule method that builds Resources from the given Context only.
     */
    public static Resources provideResources(Context context) {
        return yz.e_2.d(AppModule.provideResources(context));
    }
}
