/* Stand-in for the BidMachine SDK (io.bidmachine), which is not served: only the members the code calls. No auction ever returns a bid. */
package io.bidmachine.utils;

/** Why a request or an ad failed. */
public class BMError {
    public static final BMError Server = new BMError(1, "Server error");
    public static final BMError NoConnection = new BMError(2, "No connection");
    public static final BMError TimeoutError = new BMError(3, "Timeout");
    public static final BMError Request = new BMError(4, "Request error");
    public static final BMError NoContent = new BMError(5, "No content");
    public static final BMError AlreadyShown = new BMError(6, "Already shown");
    public static final BMError Destroyed = new BMError(7, "Destroyed");
    public static final BMError Expired = new BMError(8, "Expired");

    private final int code;
    private final String message;

    public BMError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BMError{" + code + ": " + message + "}";
    }
}
