package internal;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to the "pimp" event.
 */
public class PimpEvent {
    @SerializedName("status")
    public String status;
}
