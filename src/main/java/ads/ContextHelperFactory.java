/*
 * Builds a ContextHelper through the static AppModule.provideContextHelper, so unlike most
 * factories here it holds no module instance, only the Context provider.
 */
package ads;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import helpers.ContextHelper;

public final class ContextHelperFactory implements Factory<ContextHelper> {
    private final javax.inject.Provider<Context> contextProvider;

    public ContextHelperFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ContextHelper get() {
        // A new Context lookup and module call happen on every get(); a null helper throws
        // NullPointerException.
        return provideContextHelper(contextProvider.get());
    }

    public static ContextHelperFactory create(javax.inject.Provider<Context> contextProvider) {
        return new ContextHelperFactory(contextProvider);
    }

    public static ContextHelper provideContextHelper(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideContextHelper(context));
    }
}
