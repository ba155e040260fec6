package explore.diller

/**
 * Handed to the explore two content tiles together with their player.
 */
interface Diller
