package videocriteria;

/**
 * Video features of the gallery.
 */
public interface VideoCriterion {
    boolean isTimeBarEnabled();
}
