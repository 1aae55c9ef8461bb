// Part of a small in-memory replacement for Cloud Firestore (the hosted database can't be had
// here): the error a failed operation reports.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

/**
 * Unlike Firestore's exception, this one carries no error Code and has no getCode().
 */
public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(@NonNull String message) {
        super(message);
    }
}
