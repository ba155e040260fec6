package app.lanmelia

import app.leave.AdCommandSink
import app.leave.AdCommands

/**
 * Controller for managing "app left" state to control when `appLeft` events are generated.
 */
public class AppLeftStateController(
    private val appLeftStateMachine: AdCommandSink,
) {

    /**
     * Suppress `appLeft` event generation.
     */
    public fun suppressAppLeft() {
        appLeftStateMachine.send(AdCommands.setAppLeftSuppressed(true))
    }

    /**
     * Allow `appLeft` event generation again.
     */
    public fun allowAppLeft() {
        // Both methods only send a command. The suppressed/allowed state is kept by the sink.
        appLeftStateMachine.send(AdCommands.appLeftAllowed())
    }
}
