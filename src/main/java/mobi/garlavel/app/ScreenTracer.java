/*
 * Logs activity lifecycle steps to LogsInfoWatcher: every action is noted as the class name, a
 * space and the enum name, while RESUMED also records the current screen and PAUSED records
 * leaving it. Marked @Singleton, so one injected instance is shared.
 */
package mobi.garlavel.app;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.analytics.answers.CrashlyticsFacade;
import mobi.garlavel.analytics.logs.LogsInfoWatcher;

@Singleton
public class ScreenTracer {

    private LogsInfoWatcher logsInfoWatcher;

    @Inject
    public ScreenTracer(CrashlyticsFacade crashlyticsFacade, LogsInfoWatcher logsInfoWatcher) {
        this.logsInfoWatcher = logsInfoWatcher;
    }

    public void traceActivity(String activityClassName, TraceAction action) {
        // Example: "MenuActivity" with RESUMED gives the message "MenuActivity RESUMED".
        final String traceMessage = activityClassName + ' ' + action.toString();
        logsInfoWatcher.noteScreenAction(traceMessage);
        if (action == TraceAction.RESUMED) {
            logsInfoWatcher.noteResumeScreen(activityClassName);
        } else if (action == TraceAction.PAUSED) {
            logsInfoWatcher.noteLeaveScreen();
        }
    }

    /**
     * Only RESUMED and PAUSED change the screen state in traceActivity; the other actions are only
     * logged.
     */
    public enum TraceAction {
        CREATE,
        RESTORED,
        RESUMED,
        PAUSED,
        DESTROYED,
        SAVED
    }
}
