/*
 * Defers tracking of a messenger-opened event: send only posts a task, and the stats call runs
 * when the dispatcher executes that task.
 */
package mobi.garlavel.analytics.inner.messenger;

import app.analytics.StatsProvider;

import tasks.EventDispatcher;
import tasks.EventTask;

public class MessengerEventSender {

    private final EventDispatcher dispatcher;
    private final StatsProvider statsProvider;

    public MessengerEventSender(EventDispatcher dispatcher, StatsProvider statsProvider) {
        this.dispatcher = dispatcher;
        this.statsProvider = statsProvider;
    }

    public void send() {
        dispatcher.post(new SendEventTask());
    }

    /**
     * A non-static inner class, so each task reaches the enclosing sender's statsProvider. Every
     * call to send posts a new task.
     */
    private class SendEventTask implements EventTask {
        @Override
        public void execute() {
            statsProvider.innerEvents().trackMessengerOpened();
        }
    }
}
