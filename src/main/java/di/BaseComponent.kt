package di

/**
 * The common type of the feature components kept in a [ComponentHolder].
 */
interface BaseComponent
