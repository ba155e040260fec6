package util.timer;

/**
 * The clock a timer reads: milliseconds since a fixed point, never going back.
 */
interface EventPropertyResolver {

    long elapsedRealtime();
}
