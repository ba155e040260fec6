package messenger

/**
 * What the messenger screens take from the activity graph.
 */
interface MessengerDependencies
