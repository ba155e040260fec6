package ads;

import crash.CrashReporter;

public final class CrashReporterProvider implements yz.c_2<CrashReporter> {

    /**
     * CrashReporter comes from ActivityModule, with no further inputs from this provider.
     */
    public static CrashReporter provideCrashReporter(ActivityModule module) {
        return yz.e_2.d(module.provideCrashReporter());
    }
}
