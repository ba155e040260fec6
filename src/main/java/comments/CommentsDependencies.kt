package comments

/**
 * What the comments screens take from the activity component that hosts them. The component
 * supplies it by extending this interface.
 */
interface CommentsDependencies
