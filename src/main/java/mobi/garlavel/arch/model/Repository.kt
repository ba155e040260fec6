package mobi.garlavel.arch.model

/**
 * Marks a class that loads or stores data for presenters and managers.
 */
interface Repository
