package ads;

import android.content.Context;

import contextcache.ContextCache;

public final class ContextCacheProvider implements yz.c_2<ContextCache> {

    /**
     * Static AppModule method, so no module instance is needed, only Context.
     */
    public static ContextCache provideContextCache(Context context) {
        return yz.e_2.d(AppModule.provideContextCache(context));
    }
}
