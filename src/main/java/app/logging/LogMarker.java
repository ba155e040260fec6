/*
 * Empty marker interface; LogEvent implements it, adding no members.
 */
package app.logging;

public interface LogMarker {}
