package mobi.garlavel.arch.model

/**
 * Marks a class that holds a piece of screen logic shared by several presenters.
 */
interface Manager
