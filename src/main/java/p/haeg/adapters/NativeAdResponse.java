/*
 * Gson model of a report reply: status and message, mapped by their JSON names, with a readable
 * toString for logs.
 */
package p.haeg.adapters;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a report.
 */
public class NativeAdResponse {
    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @Override
    public String toString() {
        return "NativeAdResponse{status=" + status + ", message=" + message + "}";
    }
}
