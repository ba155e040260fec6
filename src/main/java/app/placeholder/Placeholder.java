/*
 * Empty final class with no fields or methods, so it cannot be subclassed.
 */
package app.placeholder;

public final class Placeholder {
}
