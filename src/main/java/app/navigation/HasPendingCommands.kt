/*
 * Declares a check that the navigator still has commands pending.
 */
package app.navigation

interface HasPendingCommands {
    fun hasPendingCommands(): Boolean
}
