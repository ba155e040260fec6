/*
 * Logger that records calls instead of writing them: each trace or warn call becomes a LogEvent
 * appended to a caller-supplied queue, tagged with the wrapped logger and its name, which is
 * copied once at construction.
 */
package app.logging;

import java.util.Queue;

import org.slf4j.helpers.e_2;

public class QueueLogger implements logapi.Logger {

    Queue<LogEvent> events;

    String name;
    e_2 delegate;

    public QueueLogger(e_2 delegate, Queue<LogEvent> events) {
        this.delegate = delegate;
        this.name = delegate.getName();
        this.events = events;
    }

    private void enqueue(Level level, logapi.Marker marker, String message, Object[] args, Throwable throwable) {
        LogEvent event = new LogEvent();

        event.setTimestamp(System.currentTimeMillis());

        event.setLevel(level);
        event.setLogger(delegate);
        event.setName(name);
        event.setMarker(marker);
        event.setMessage(message);
        event.setThreadName(Thread.currentThread().getName());

        event.setArgs(args);
        event.setThrowable(throwable);

        // The queue is appended to from whichever thread logs, so any thread safety comes from the
        // queue implementation passed in.
        events.add(event);
    }

    private void log(Level level, logapi.Marker marker, String message, Throwable throwable) {
        enqueue(level, marker, message, null, throwable);
    }

    @Override
    public void trace(String msg) {
        log(Level.TRACE, null, msg, null);
    }

    @Override
    public void warn(String msg) {
        log(Level.WARN, null, msg, null);
    }

    @Override
    public String getName() {
        return name;
    }
}
