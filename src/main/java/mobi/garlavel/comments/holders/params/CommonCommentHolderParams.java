/*
 * Immutable flags plus the id of the current content, handed to a comment or reply row when it is
 * bound; the own-comment flag lives in the base class.
 */
package mobi.garlavel.comments.holders.params;

/**
 * The state a comment or reply row of the comments screen is bound with.
 */
public class CommonCommentHolderParams extends BaseCommentHolderParams {
    /**
     * Every field is final and set once in the constructor, so a row's state changes only when a
     * new params object is built.
     */
    private final boolean isAddedByUser;
    private final boolean isShowComment;
    private final boolean isCommentSelected;
    private final boolean needFade;
    private final boolean isCommenting;
    private final boolean isContentCreator;
    private final boolean needSeparator;
    private final boolean shouldBindBackground;
    /**
     * Not checked for null; the getter returns whatever the caller passed.
     */
    private final String currentContentId;

    /**
     * Nine booleans passed by position, so callers must follow this exact order. The first one
     * goes to the base class.
     */
    public CommonCommentHolderParams(boolean isOwnComment, boolean isAddedByUser, boolean isShowComment,
                                     boolean isCommentSelected, boolean needFade, boolean isCommenting,
                                     boolean isContentCreator, boolean needSeparator, boolean shouldBindBackground,
                                     String currentContentId) {
        super(isOwnComment);
        this.isAddedByUser = isAddedByUser;
        this.isShowComment = isShowComment;
        this.isCommentSelected = isCommentSelected;
        this.needFade = needFade;
        this.isCommenting = isCommenting;
        this.isContentCreator = isContentCreator;
        this.needSeparator = needSeparator;
        this.shouldBindBackground = shouldBindBackground;
        this.currentContentId = currentContentId;
    }

    public boolean isAddedByUser() {
        return isAddedByUser;
    }

    public boolean isShowComment() {
        return isShowComment;
    }

    public boolean isCommentSelected() {
        return isCommentSelected;
    }

    /**
     * The get prefix on needFade, needSeparator and shouldBindBackground lets Kotlin callers read
     * them as the properties needFade, needSeparator and shouldBindBackground.
     */
    public boolean getNeedFade() {
        return needFade;
    }

    public boolean isCommenting() {
        return isCommenting;
    }

    public boolean isContentCreator() {
        return isContentCreator;
    }

    public boolean getNeedSeparator() {
        return needSeparator;
    }

    public boolean getShouldBindBackground() {
        return shouldBindBackground;
    }

    public String getCurrentContentId() {
        return currentContentId;
    }
}
