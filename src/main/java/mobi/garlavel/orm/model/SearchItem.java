/*
 * Holds one search history entry: a type code, the query text, an access time and an optional
 * attached user profile, all read and written through plain getters and setters.
 */
package mobi.garlavel.orm.model;

import androidx.annotation.Nullable;

import mobi.garlavel.rest.content.User;

public class SearchItem {
    /**
     * Codes stored in type; neither the constructor nor setType checks that a value is one of
     * these three.
     */
    public static final int TYPE_CHANNEL = 3;
    public static final int TYPE_TAG = 2;
    public static final int TYPE_USER = 1;
    protected long accessTime;
    /**
     * Exposed through getProfileData and setProfileData, and null until a profile is attached.
     */
    @Nullable
    private User user;
    @Nullable
    protected String permalink;
    protected String query;
    protected int type;

    public SearchItem() {
    }

    /**
     * The request argument becomes the query, and user stays null.
     */
    public SearchItem(int type, String request, long accessTime) {
        this.type = type;
        this.query = request;
        this.accessTime = accessTime;
    }

    public long getAccessTime() {
        return this.accessTime;
    }

    @Nullable
    public User getProfileData() {
        return this.user;
    }

    public String getQuery() {
        return this.query;
    }

    public int getType() {
        return this.type;
    }

    public void setAccessTime(long accessTime) {
        this.accessTime = accessTime;
    }

    public void setProfileData(@Nullable User user) {
        this.user = user;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setType(int type) {
        this.type = type;
    }
}
