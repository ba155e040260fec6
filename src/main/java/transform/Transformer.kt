package transform

/**
 * Handed to the explore two content holders.
 */
interface Transformer
