// Part of a small replacement for Firebase Storage, the hosted file store, which can't be had
// here: the task of StorageReference.getFile.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    FileDownloadTask(Task<TaskSnapshot> inner) {
        super(inner);
    }

    /** What a finished download reports; the app reads nothing from it. */
    public static class TaskSnapshot {
        /**
         * No byte counts here, unlike Firebase's getTotalByteCount.
         */
        TaskSnapshot() {}
    }
}
