package app.leave

/**
 * Takes the commands that ad views and listeners send to the "app left" state.
 */
interface AdCommandSink {
    fun send(command: AdCommands)
}
