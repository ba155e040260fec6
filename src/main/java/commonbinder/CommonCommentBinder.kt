package commonbinder

/**
 * Common base of the binders the comment rows hold.
 */
open class CommonCommentBinder
