/*
 * Holds one stored gallery item as a plain value object. The id and type are set once in the
 * constructor; every other field is a nullable, boxed value with a setter, so an unused field
 * stays null instead of false or 0. Nothing here checks that the filled fields match the type: the
 * constructor and setters take any combination. The extra element id can be passed to
 * ExtraElementConverter.getExtraElement, which also accepts null.
 */
package galleryentities;

import androidx.annotation.Nullable;

/**
 * A stored gallery item: its id and type, and the fields of the item's type; the fields of the
 * other types stay null.
 */
public class GalleryEntity {

    /**
     * Primitive and final, so it is never null and never changes after construction.
     */
    private final long id;
    /**
     * Final and, unlike the fields below, not marked nullable.
     */
    private final String type;
    @Nullable
    private String contentId;
    @Nullable
    private String contentKey;
    @Nullable
    private Boolean highlighted;
    @Nullable
    private Boolean pinned;
    @Nullable
    private Integer position;
    @Nullable
    private String extraElementId;
    @Nullable
    private String extraElementType;
    @Nullable
    private String reportMessage;
    @Nullable
    private String reportType;

    /**
     * Takes every field in declaration order; pass null for each one the item's type does not use,
     * e.g. a report item passes null for contentId through extraElementType.
     */
    public GalleryEntity(long id, String type, @Nullable String contentId, @Nullable String contentKey,
                         @Nullable Boolean highlighted, @Nullable Boolean pinned, @Nullable Integer position,
                         @Nullable String extraElementId, @Nullable String extraElementType,
                         @Nullable String reportMessage, @Nullable String reportType) {
        this.id = id;
        this.type = type;
        this.contentId = contentId;
        this.contentKey = contentKey;
        this.highlighted = highlighted;
        this.pinned = pinned;
        this.position = position;
        this.extraElementId = extraElementId;
        this.extraElementType = extraElementType;
        this.reportMessage = reportMessage;
        this.reportType = reportType;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    @Nullable
    public String getContentId() {
        return contentId;
    }

    public void setContentId(@Nullable String contentId) {
        this.contentId = contentId;
    }

    @Nullable
    public String getContentKey() {
        return contentKey;
    }

    public void setContentKey(@Nullable String contentKey) {
        this.contentKey = contentKey;
    }

    /**
     * Returns the boxed value; a Java caller that uses it directly in a condition unboxes it and
     * throws NullPointerException when it is null.
     */
    @Nullable
    public Boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(@Nullable Boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Nullable
    public Boolean isPinned() {
        return pinned;
    }

    public void setPinned(@Nullable Boolean pinned) {
        this.pinned = pinned;
    }

    /**
     * Same unboxing rule: check for null before reading this as an int.
     */
    @Nullable
    public Integer getPosition() {
        return position;
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
    }

    @Nullable
    public String getExtraElementId() {
        return extraElementId;
    }

    public void setExtraElementId(@Nullable String extraElementId) {
        this.extraElementId = extraElementId;
    }

    @Nullable
    public String getExtraElementType() {
        return extraElementType;
    }

    public void setExtraElementType(@Nullable String extraElementType) {
        this.extraElementType = extraElementType;
    }

    @Nullable
    public String getReportMessage() {
        return reportMessage;
    }

    public void setReportMessage(@Nullable String reportMessage) {
        this.reportMessage = reportMessage;
    }

    @Nullable
    public String getReportType() {
        return reportType;
    }

    public void setReportType(@Nullable String reportType) {
        this.reportType = reportType;
    }
}
