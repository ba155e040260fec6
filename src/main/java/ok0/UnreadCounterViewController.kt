package ok0

import toolbarconfig.ToolbarConfigurator

/**
 * The counter of unread contents on the toolbar of the featured feed; it is set up with the
 * toolbar.
 */
interface UnreadCounterViewController : ToolbarConfigurator
