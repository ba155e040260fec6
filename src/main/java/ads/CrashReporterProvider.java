/*
 * Supplies CrashReporter with no dependencies: each get() delegates to
 * ActivityModule.provideCrashReporter and throws NullPointerException if that returns null.
 */
package ads;

import crash.CrashReporter;

public final class CrashReporterProvider implements dagger.internal.Factory<CrashReporter> {
    private final ActivityModule module;

    public CrashReporterProvider(ActivityModule module) {
        this.module = module;
    }

    @Override
    public CrashReporter get() {
        return provideCrashReporter(module);
    }

    /**
     * Captures the module only. Nothing runs until get().
     */
    public static CrashReporterProvider create(ActivityModule module) {
        return new CrashReporterProvider(module);
    }


    public static CrashReporter provideCrashReporter(ActivityModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCrashReporter());
    }
}
