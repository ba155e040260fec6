/*
 * Content kinds of an ad: unknown or video.
 */
package p.haeg.adapters;

public enum AdContentType {
    UNKNOWN,
    VIDEO
}
