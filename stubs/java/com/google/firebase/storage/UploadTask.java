// Part of a small replacement for Firebase Storage, the hosted file store, which can't be had
// here: the task of StorageReference.putFile.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask(Task<TaskSnapshot> inner) {
        super(inner);
    }

    /** What a finished upload reports; the app reads nothing from it. */
    public static class TaskSnapshot {
        /**
         * No metadata or byte counts here, unlike Firebase's upload snapshot.
         */
        TaskSnapshot() {}
    }
}
