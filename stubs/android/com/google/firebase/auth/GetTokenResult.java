/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which is not served by
 * the package registry. Only the members the app calls; no account can sign in through it.
 */
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class GetTokenResult {

    private final String token;
    private final long expirationTimestamp;

    public GetTokenResult(@Nullable String token, long expirationTimestamp) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
    }

    @Nullable
    public String getToken() {
        return token;
    }

    /** Expiration time in seconds since the epoch. */
    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }
}
