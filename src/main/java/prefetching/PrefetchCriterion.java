package prefetching;

/**
 * Whether feed contents are prefetched for a screen.
 */
public interface PrefetchCriterion {
    boolean isEnabledFor(Class<?> screen);
}
