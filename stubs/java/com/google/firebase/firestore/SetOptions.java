// Part of a small in-memory replacement for Cloud Firestore (the hosted database can't be had
// here): the option of DocumentReference.set that merges fields instead of replacing the document.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {}

    /**
     * Only merge() exists here, while Firestore also offers mergeFields.
     */
    @NonNull
    public static SetOptions merge() {
        return MERGE;
    }
}
