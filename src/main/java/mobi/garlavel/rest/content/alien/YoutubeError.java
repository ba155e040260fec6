package mobi.garlavel.rest.content.alien;

import fu.c_2;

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

    @c_2("error")
    public YoutubeErrorData data;
}
