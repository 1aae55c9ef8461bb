// Part of a plain stand-in for Firebase Auth, the hosted sign-in service, which can't be had
// here: the outcome of a successful sign-up or sign-in.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

/**
 * A class with only getUser here; in Firebase Auth, AuthResult is an interface that also has
 * getAdditionalUserInfo and getCredential.
 */
public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    @Nullable
    public FirebaseUser getUser() {
        return user;
    }
}
