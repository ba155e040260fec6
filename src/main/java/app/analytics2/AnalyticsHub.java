/*
 * Process-wide access point that builds one event queue and hands it to both a stats sender and an
 * event sender, each with its own transport, so their submissions share the queue's per-type
 * throttling. Callers reach the senders' stores through static getters that go through the lazily
 * created singleton, show snackbar notes through the event store, and call init with a context to
 * run both senders' initializers.
 */
package app.analytics2;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;

import senders.EventSender;
import senders.StatsSender;

import stats.EventStore;
import stats.StatsStore;

import transport.EventTransport;
import transport.StatsTransport;

public class AnalyticsHub {

    private final EventQueue eventQueue;

    private final StatsSender statsSender;
    private final EventSender eventSender;

    private static volatile AnalyticsHub instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static AnalyticsHub getInstance() {
        if (instance == null) {
            synchronized(AnalyticsHub.class) {
                if (instance == null) {
                    instance = new AnalyticsHub();
                }
            }
        }

        return instance;
    }

    public AnalyticsHub() {
        eventQueue = new EventQueue();
        statsSender = new StatsSender(new StatsTransport(), eventQueue);
        eventSender = new EventSender(new EventTransport(), eventQueue);
    }

    public static EventStore getEventStore() {
        return getInstance().eventSender.getStore();
    }

    public static StatsStore getStatsStore() {
        return getInstance().statsSender.getStore();
    }

    /**
     * Shows the text in a snackbar over the view, after delay milliseconds.
     */
    public void showNote(View view, @StringRes int textId, long delay) {
        eventSender.getStore().showSnackbar(view, textId, delay);
    }

    public void showNoteWithType(View view, @StringRes int textId, ErrorType type, long delay) {
        eventSender.getStore().showSnackbarWithType(view, textId, type, delay);
    }


    public void init(Context context) {
        eventSender.getInitializer().init(context);
        statsSender.getInitializer().init(context);

    }

    public enum ErrorType {
        REST,

        SERVER_ERROR,

        IO_ERROR,

        CONVERSION_ERROR,

        INFO,

        DATA_ERROR,

        SECURITY_ERROR
    }
}
