// Part of a small in-memory replacement for Cloud Firestore (the hosted database can't be had
// here): what a snapshot listener implements.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

public interface EventListener<T> {
    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
