/*
 * Supplies ProcessMonitor with no dependencies: each get() calls ActivityModule.provideProcess and
 * throws NullPointerException if it returns null.
 */
package ads;

import diagnostics.ProcessMonitor;

public final class ProcessProvider implements dagger.internal.Factory<ProcessMonitor> {
    private final ActivityModule module;

    public ProcessProvider(ActivityModule module) {
        this.module = module;
    }

    @Override
    public ProcessMonitor get() {
        return provideProcess(module);
    }

    /**
     * Captures the module only.
     */
    public static ProcessProvider create(ActivityModule module) {
        return new ProcessProvider(module);
    }


    public static ProcessMonitor provideProcess(ActivityModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProcess());
    }
}
