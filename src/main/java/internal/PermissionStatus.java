/*
 * Result of PermissionChecker: granted, or the internet permission absent.
 */
package internal;

public enum PermissionStatus {
    GRANTED,
    MISSING_INTERNET_PERMISSION
}
