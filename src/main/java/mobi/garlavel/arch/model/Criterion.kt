package mobi.garlavel.arch.model

/**
 * Marks a class that decides whether a feature or an experiment branch is on.
 */
interface Criterion
