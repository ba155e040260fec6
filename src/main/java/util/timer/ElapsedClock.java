package util.timer;

/**
 * The clock a timer reads: milliseconds since a fixed point, never going back.
 */
interface ElapsedClock {

    long elapsedRealtime();
}
