/*
 * Carries the details of one push notification for an analytics payload. These include its type
 * and ids, text and title, badge count, cause, content and issue references, display flags and
 * notification channel data. The constructor copies all sixteen arguments into the fields in
 * order. The fields are private and have no setters, so they never change after construction.
 */
package mobi.garlavel.analytics.inner.json.properties;

import serialization.JsonFieldName;

public class PushProperty {
    @JsonFieldName("type")
    private String mType;
    @JsonFieldName("type_id")
    private String mTypeId;
    @JsonFieldName("text")
    private String mText;
    /**
     * The badge count, timestamp, flags and importance use boxed types, so each can be null when
     * the value is unknown, where an int or boolean would default to 0 or false.
     */
    @JsonFieldName("badge_num")
    private Integer mNumberOfBadges;
    @JsonFieldName("content_id")
    private String mContentId;
    @JsonFieldName("cause")
    private String mCause;
    @JsonFieldName("featured_show_at")
    private Long mFeaturedShownAt;
    @JsonFieldName("issue_id")
    private String mIssueId;
    @JsonFieldName("issue_type")
    private String mIssueType;
    @JsonFieldName("title")
    private String mTitle;
    @JsonFieldName("expanded")
    private Boolean mExpanded;
    @JsonFieldName("fullscreen")
    private Boolean isFullscreen;
    @JsonFieldName("channel_name")
    private String channelName;
    @JsonFieldName("importance")
    private Integer channelImportance;
    @JsonFieldName("channel_id")
    private String channelId;
    @JsonFieldName("visual_type")
    private String visualType;

    /**
     * Arguments are matched only by position, and most of them are Strings. Swapping two String
     * arguments at a call site still compiles but stores each value under the other's key.
     */
    public PushProperty(
            String type,
            String typeId,
            String text,
            Integer numberOfBadges,
            String contentId,
            String cause,
            Long featuredShownAt,
            String issueId,
            String issueType,
            String title,
            Boolean expanded,
            Boolean fullscreen,
            String channelName,
            Integer channelImportance,
            String channelId,
            String visualType
    ) {
        mType = type;
        mTypeId = typeId;
        mText = text;
        mNumberOfBadges = numberOfBadges;
        mContentId = contentId;
        mCause = cause;
        mFeaturedShownAt = featuredShownAt;
        mIssueId = issueId;
        mIssueType = issueType;
        mTitle = title;
        mExpanded = expanded;
        this.isFullscreen = fullscreen;
        this.channelName = channelName;
        this.channelImportance = channelImportance;
        this.channelId = channelId;
        this.visualType = visualType;
    }

}
