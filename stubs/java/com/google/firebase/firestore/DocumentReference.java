// Part of a small in-memory replacement for Cloud Firestore (the hosted database can't be had
// here): one document of a collection, read and written in FirebaseFirestore.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.read(collection, id));
    }

    /** Replaces the document with a map, or with the fields of an object. */
    @NonNull
    public Task<Void> set(@NonNull Object data) {
        firestore.write(collection, id, fields(data), false);
        return Tasks.forResult(null);
    }

    /** With SetOptions.merge(): the given top-level fields replace those stored, the rest stay. */
    @NonNull
    public Task<Void> set(@NonNull Object data, @NonNull SetOptions options) {
        // Any SetOptions counts as merge() here, and nested maps are replaced whole; Firestore
        // also merges nested maps field by field and honours mergeFields.
        firestore.write(collection, id, fields(data), true);
        return Tasks.forResult(null);
    }

    /** Sets a field, then each further field/value pair; fails when the document does not exist. */
    @NonNull
    public Task<Void> update(@NonNull String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> fields = new LinkedHashMap<>();
        // Field names are taken whole here, whereas Firestore reads dots in update field names as
        // paths into nested maps.
        fields.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            fields.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(fields);
    }

    @NonNull
    public Task<Void> update(@NonNull Map<String, Object> data) {
        if (!firestore.update(collection, id, fields(data))) {
            return Tasks.forException(new FirebaseFirestoreException(
                    "NOT_FOUND: No document to update: " + collection + "/" + id));
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> delete() {
        firestore.delete(collection, id);
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> fields(Object data) {
        return (Map<String, Object>) Values.toStored(data);
    }
}
