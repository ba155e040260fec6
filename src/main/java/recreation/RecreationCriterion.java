package recreation;

/**
 * Whether the activity must be recreated on resume.
 */
public interface RecreationCriterion {
    boolean isRecreateNeeded();
}
