package grabber

/**
 * Handed to the explore two content holders.
 */
interface TextGrabber
