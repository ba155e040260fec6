package ads;

import prefs.Preferences;
import scheduling.ScheduleSettings;
import threads.ThreadController;

public final class ThreadProvider implements yz.c_2<ThreadController> {

    /**
     * DataModule builds the thread controller from Preferences and ScheduleSettings, both
     * resolved.
     */
    public static ThreadController provideThread(DataModule module, Preferences preferences, ScheduleSettings scheduleSettings) {
        return yz.e_2.d(module.provideThread(preferences, scheduleSettings));
    }
}
