// Part of a small in-memory replacement for Cloud Firestore (the hosted database can't be had
// here): a named collection of documents in FirebaseFirestore.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class CollectionReference {
    private static final String ID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final FirebaseFirestore firestore;
    private final String name;

    CollectionReference(FirebaseFirestore firestore, String name) {
        this.firestore = firestore;
        this.name = name;
    }

    /** A document with a new random id. */
    @NonNull
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        return document(id.toString());
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        if (documentPath.isEmpty()) {
            throw new IllegalArgumentException("Invalid document path: the id of a document must not be empty");
        }
        return new DocumentReference(firestore, name, documentPath);
    }

    /** Every document of the collection. */
    @NonNull
    public Task<QuerySnapshot> get() {
        // Completed at once here, whereas Firestore's task completes after reading from the cache
        // or the server.
        return Tasks.forResult(firestore.query(name));
    }

    /** The listener gets the collection's contents at once and again after every change. */
    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<QuerySnapshot> listener) {
        return firestore.listen(name, listener);
    }
}
