package toolbaractions

import toolbarconfig.ToolbarConfigurator

/**
 * The action buttons a feed screen puts on its toolbar; it is added to the screen's toolbar config
 * as one more configurator.
 */
fun interface ToolbarActions : ToolbarConfigurator
