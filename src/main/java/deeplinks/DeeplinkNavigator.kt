package deeplinks

/**
 * Opens the deep links of the explore two content.
 */
interface DeeplinkNavigator
