/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which is not served by
 * the package registry. Only the members the app calls; no account can sign in through it.
 */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a provider that holds its id and scopes: setScopes and build each copy the list, so later
 * Builder edits never reach an already built provider.
 */
public class OAuthProvider {

    private final String providerId;
    private final List<String> scopes;

    private OAuthProvider(String providerId, List<String> scopes) {
        this.providerId = providerId;
        this.scopes = scopes;
    }

    @NonNull
    public static Builder newBuilder(@NonNull String providerId) {
        return new Builder(providerId);
    }

    @NonNull
    public String getProviderId() {
        return providerId;
    }

    @NonNull
    public List<String> getScopes() {
        return scopes;
    }

    public static class Builder {

        private final String providerId;
        private List<String> scopes = new ArrayList<>();

        Builder(String providerId) {
            this.providerId = providerId;
        }

        @NonNull
        public List<String> getScopes() {
            return scopes;
        }

        @NonNull
        public Builder setScopes(@NonNull List<String> scopes) {
            this.scopes = new ArrayList<>(scopes);
            return this;
        }

        @NonNull
        public OAuthProvider build() {
            return new OAuthProvider(providerId, Collections.unmodifiableList(new ArrayList<>(scopes)));
        }
    }
}
