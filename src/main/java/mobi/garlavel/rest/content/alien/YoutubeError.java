package mobi.garlavel.rest.content.alien;

import com.google.gson.annotations.SerializedName;

/**
 * Represents YouTube object when querying a video has failed.
 */
public class YoutubeError {
    /**
     * Holds the failure's code and message; null until something assigns it.
     */
    public static class YoutubeErrorData {
        public int code;
        public String message;
    }

    @SerializedName("error")
    public YoutubeErrorData data;
}
