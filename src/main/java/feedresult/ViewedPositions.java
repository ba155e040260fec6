package feedresult;

/**
 * The feed positions the user viewed: the last one, -1 when none.
 */
public class ViewedPositions {

    private int lastViewed;

    public ViewedPositions() {
        this(-1);
    }

    public ViewedPositions(int lastViewed) {
        this.lastViewed = lastViewed;
    }

    public int getLastViewed() {
        return lastViewed;
    }

    public void setLastViewed(int lastViewed) {
        this.lastViewed = lastViewed;
    }
}
