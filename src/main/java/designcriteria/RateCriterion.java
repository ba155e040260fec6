package designcriteria;

/**
 * Whether rating a content is hidden.
 */
public interface RateCriterion {
    boolean isRateHidden();
}
