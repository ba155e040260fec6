/*
 * Outcome of an ad load: succeeded or failed.
 */
package p.haeg.adapters;

public enum LoadStatus {
    SUCCESS,
    FAILURE
}
