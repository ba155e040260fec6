package gallery;

/**
 * The direction the gallery pager moves in.
 */
public enum Direction {
    FORWARD,
    BACKWARD
}
