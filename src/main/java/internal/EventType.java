/*
 * Event kinds; EventPayload writes each lowercased name, such as "pimp".
 */
package internal;

public enum EventType {
    PIMP
}
