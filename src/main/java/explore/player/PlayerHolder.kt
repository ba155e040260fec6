package explore.player

/**
 * The video player that the explore two content tiles share.
 */
interface PlayerHolder
