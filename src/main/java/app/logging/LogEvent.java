/*
 * Mutable record of one logging call, filled field by field through setters by the queueing logger
 * and then held in its queue.
 */
package app.logging;

import org.slf4j.helpers.e_2;

public class LogEvent implements LogMarker {

    e_2 logger;

    String name;
    Level level;

    /**
     * Wall-clock milliseconds and the calling thread's name, both captured when the call is
     * enqueued, not when the event is later processed.
     */
    long timestamp;
    String threadName;

    String message;
    /**
     * Stays null for events created through QueueLogger's log path.
     */
    Object[] args;
    Throwable throwable;

    public e_2 getLogger() {
        return logger;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setLogger(e_2 logger) {
        this.logger = logger;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMarker(logapi.Marker marker) {

    }


    public void setMessage(String message) {
        this.message = message;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
