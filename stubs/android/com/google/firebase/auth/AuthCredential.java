/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which is not served by
 * the package registry. Only the members the app calls; no account can sign in through it.
 */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public abstract class AuthCredential {
    @NonNull
    public abstract String getProvider();
}
