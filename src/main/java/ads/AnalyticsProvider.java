/*
 * Supplies Analytics with no injected inputs: each get() asks AppModule.provideAnalytics again and
 * throws NullPointerException if it returns null.
 */
package ads;

import analytics.Analytics;

public final class AnalyticsProvider implements dagger.internal.Factory<Analytics> {
    private final AppModule module;

    public AnalyticsProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Analytics get() {
        return provideAnalytics(module);
    }

    /**
     * Captures the module only. Nothing is built until get().
     */
    public static AnalyticsProvider create(AppModule module) {
        return new AnalyticsProvider(module);
    }


    public static Analytics provideAnalytics(AppModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAnalytics());
    }
}
