package feedresult;

/**
 * Where the user was in a feed: the first and last paging positions, the viewed positions, the
 * position to start from, the pages after it and whether an ad was on screen.
 */
public class FeedPosition {

    private int first;
    private int last;
    private ViewedPositions viewed;
    private int startPosition;
    private int pagesAfter;
    private boolean onAd;

    public FeedPosition() {
        this.viewed = new ViewedPositions();
    }

    public FeedPosition(ViewedPositions viewed, int startPosition, int pagesAfter, boolean onAd) {
        this.viewed = viewed;
        this.startPosition = startPosition;
        this.pagesAfter = pagesAfter;
        this.onAd = onAd;
    }

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getLast() {
        return last;
    }

    public void setLast(int last) {
        this.last = last;
    }

    public ViewedPositions getViewed() {
        return viewed;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getPagesAfter() {
        return pagesAfter;
    }

    public boolean isOnAd() {
        return onAd;
    }
}
