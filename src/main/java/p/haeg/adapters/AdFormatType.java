/*
 * Ad format types; the only one listed is the native banner.
 */
package p.haeg.adapters;

public enum AdFormatType {
    NATIVE_BANNER_AD
}
