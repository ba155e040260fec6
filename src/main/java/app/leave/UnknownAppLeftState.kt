/*
 * Single shared AdCommands value that adds no members of its own.
 */
package app.leave

object UnknownAppLeftState : AdCommands()
