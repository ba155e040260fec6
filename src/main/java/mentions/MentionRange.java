package mentions;

/**
 * A user mentioned in a comment's text: the user and the characters of the text that name them,
 * from start (inclusive) to end (exclusive).
 */
public class MentionRange {
    private final String userId;
    private final int start;
    private final int end;
    private final String userNick;

    public MentionRange(String userId, int start, int end, String userNick) {
        this.userId = userId;
        this.start = start;
        this.end = end;
        this.userNick = userNick;
    }

    public String getUserId() {
        return userId;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public String getUserNick() {
        return userNick;
    }
}
