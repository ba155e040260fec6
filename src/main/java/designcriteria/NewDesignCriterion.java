package designcriteria;

/**
 * Which gallery layout of the new design applies.
 */
public interface NewDesignCriterion {
    boolean isHorizontalEnabled();
    boolean isSoundButtonEnabled();
}
