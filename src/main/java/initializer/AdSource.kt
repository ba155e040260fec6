package initializer

import initialization.AdInitializer

/**
 * An ad network whose SDK is started as an AdInitializer.
 */
interface AdSource : AdInitializer
