/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which is not served by
 * the package registry. Only the members the app calls; no account can sign in through it.
 */
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OAuthCredential extends AuthCredential {

    private final String provider;
    private final String accessToken;
    private final String idToken;

    public OAuthCredential(@NonNull String provider, @Nullable String accessToken, @Nullable String idToken) {
        this.provider = provider;
        this.accessToken = accessToken;
        this.idToken = idToken;
    }

    @NonNull
    @Override
    public String getProvider() {
        return provider;
    }

    @Nullable
    public String getAccessToken() {
        return accessToken;
    }

    @Nullable
    public String getIdToken() {
        return idToken;
    }
}
