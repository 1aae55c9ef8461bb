// Part of a small in-memory replacement for Cloud Firestore (the hosted database can't be had
// here): the handle that stops a snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
