package ads;

import diagnostics.ProcessMonitor;

public final class ProcessProvider implements yz.c_2<ProcessMonitor> {

    /**
     * ProcessMonitor comes from ActivityModule, with no further inputs from this provider.
     */
    public static ProcessMonitor provideProcess(ActivityModule module) {
        return yz.e_2.d(module.provideProcess());
    }
}
