package ads;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import helpers.ContextHelper;

/**
 * Supplies the ContextHelper from a static AppModule method, so no module instance is taken.
 */
public final class ContextHelperFactory implements Factory<ContextHelper> {
    public static ContextHelper provideContextHelper(Context context) {
        return Preconditions.d(AppModule.provideContextHelper(context));
    }
}
