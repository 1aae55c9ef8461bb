// A small in-memory replacement for Cloud Firestore, used because the hosted database can't be
// had here. Collections of documents (maps of stored values) live in this process; snapshot
// listeners are called on the main looper, as the real ones are.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Collection name to documents by id, in insertion order. */
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    private final Map<String, List<EventListener<QuerySnapshot>>> listeners = new HashMap<>();

    private FirebaseFirestore() {}

    @NonNull
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** For tests: forgets every document and listener. */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.collections.clear();
            INSTANCE.listeners.clear();
        }
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    private Map<String, Map<String, Object>> documents(String collection) {
        return collections.computeIfAbsent(collection, k -> new LinkedHashMap<>());
    }

    synchronized DocumentSnapshot read(String collection, String id) {
        return new DocumentSnapshot(id, documents(collection).get(id));
    }

    synchronized QuerySnapshot query(String collection) {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        // Documents come in insertion order here, whereas Firestore returns a collection's
        // documents ordered by document id.
        for (Map.Entry<String, Map<String, Object>> e : documents(collection).entrySet()) {
            docs.add(new QueryDocumentSnapshot(e.getKey(), e.getValue()));
        }
        return new QuerySnapshot(docs);
    }

    /** Stores data as the document; with merge, only its top-level fields replace the old ones. */
    synchronized void write(String collection, String id, Map<String, Object> data, boolean merge) {
        Map<String, Object> old = documents(collection).get(id);
        if (merge && old != null) {
            old.putAll(data);
        } else {
            documents(collection).put(id, data);
        }
        changed(collection);
    }

    /** Replaces top-level fields of an existing document; false when there is no such document. */
    synchronized boolean update(String collection, String id, Map<String, Object> fields) {
        Map<String, Object> old = documents(collection).get(id);
        if (old == null) return false;
        old.putAll(fields);
        changed(collection);
        return true;
    }

    synchronized void delete(String collection, String id) {
        if (documents(collection).remove(id) != null) changed(collection);
    }

    synchronized ListenerRegistration listen(String collection, EventListener<QuerySnapshot> listener) {
        List<EventListener<QuerySnapshot>> list =
                listeners.computeIfAbsent(collection, k -> new ArrayList<>());
        list.add(listener);
        deliver(collection, listener, query(collection));
        return () -> {
            synchronized (FirebaseFirestore.this) {
                list.remove(listener);
            }
        };
    }

    private void changed(String collection) {
        List<EventListener<QuerySnapshot>> list = listeners.get(collection);
        if (list == null) return;
        QuerySnapshot snapshot = query(collection);
        for (EventListener<QuerySnapshot> listener : list) deliver(collection, listener, snapshot);
    }

    private void deliver(String collection, EventListener<QuerySnapshot> listener, QuerySnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean registered;
            synchronized (this) {
                List<EventListener<QuerySnapshot>> list = listeners.get(collection);
                registered = list != null && list.contains(listener);
            }
            // The error is always null here, whereas Firestore can pass a
            // FirebaseFirestoreException, such as PERMISSION_DENIED, with a null value.
            if (registered) listener.onEvent(snapshot, null);
        });
    }
}
