package mobi.garlavel.main.toolbar.ab.tabs

import mobi.garlavel.main.toolbar.ToolbarExtensionController

/**
 * The feed tabs (featured, collective, recommended, subscriptions, explore) a feed fragment shows
 * in its toolbar; which tabs depends on the section experiments. Added to the toolbar decoration
 * as an extension, so it works while the toolbar is bound.
 */
interface IFeaturedCollectiveTabsToolbarController : ToolbarExtensionController
