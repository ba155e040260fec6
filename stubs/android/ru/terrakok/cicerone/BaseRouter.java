/*
 * Stand-in for the Cicerone 5.x navigation library (package ru.terrakok.cicerone), which is not served at
 * its 5.x coordinates (only 7.x, with another package and API). Only what the app calls is here.
 */
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/**
 * Base of the routers: sends commands to the command buffer. Subclasses add the navigation calls.
 */
public abstract class BaseRouter {

    private final CommandBuffer commandBuffer = new CommandBuffer();

    CommandBuffer getCommandBuffer() {
        return commandBuffer;
    }

    protected void executeCommands(Command... commands) {
        commandBuffer.executeCommands(commands);
    }
}
