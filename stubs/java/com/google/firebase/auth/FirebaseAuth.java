// A plain stand-in for Firebase Auth, the hosted sign-in service, which can't be had here.
// Accounts (email and password) are kept in memory for the life of the process.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String UID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Accounts by lower-case email. */
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {}

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** For tests: forgets every account and signs out. */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.users.clear();
            INSTANCE.passwords.clear();
            INSTANCE.currentUser = null;
        }
    }

    @Nullable
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Creates the account and signs it in; fails on a taken email or a password under 6 characters. */
    @NonNull
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email,
                                                                       @NonNull String password) {
        String key = email.toLowerCase(Locale.ROOT);
        if (users.containsKey(key)) {
            // Fails with a plain Exception here, whereas Firebase Auth fails with
            // FirebaseAuthUserCollisionException.
            return Tasks.forException(new Exception("The email address is already in use by another account."));
        }
        if (password.length() < 6) {
            // Fails with a plain Exception and checks no email format here, whereas Firebase Auth
            // gives FirebaseAuthWeakPasswordException and rejects badly formed emails.
            return Tasks.forException(new Exception("The password must be at least 6 characters long."));
        }
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) uid.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
        FirebaseUser user = new FirebaseUser(uid.toString(), email);
        users.put(key, user);
        passwords.put(key, password);
        currentUser = user;
        // The task is already complete here, so getResult works at once; Firebase Auth's task
        // completes only after the server answers.
        return Tasks.forResult(new AuthResult(user));
    }

    /** Signs in an existing account; fails on an unknown email or a wrong password. */
    @NonNull
    public synchronized Task<AuthResult> signInWithEmailAndPassword(@NonNull String email,
                                                                   @NonNull String password) {
        String key = email.toLowerCase(Locale.ROOT);
        if (!users.containsKey(key) || !password.equals(passwords.get(key))) {
            return Tasks.forException(new Exception("The email or the password is incorrect."));
        }
        currentUser = users.get(key);
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
