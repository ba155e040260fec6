package sharetargets;

/**
 * Where a content was shared to.
 */
public enum ShareTarget {
    CHAT
}
