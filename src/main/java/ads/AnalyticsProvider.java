package ads;

import analytics.Analytics;

public final class AnalyticsProvider implements yz.c_2<Analytics> {

    /**
     * The Analytics instance comes straight from AppModule, with no other inputs.
     */
    public static Analytics provideAnalytics(AppModule module) {
        return yz.e_2.d(module.provideAnalytics());
    }
}
