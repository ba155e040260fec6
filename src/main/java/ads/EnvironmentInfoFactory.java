package ads;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import environment.EnvironmentInfo;

/**
 * Environment info is derived from the given Context through AppModule.
 */
public final class EnvironmentInfoFactory implements Factory<EnvironmentInfo> {
    public static EnvironmentInfo provideEnvironmentInfo(AppModule module, Context context) {
        return Preconditions.d(module.provideEnvironmentInfo(context));
    }
}
