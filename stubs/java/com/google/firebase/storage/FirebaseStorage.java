// A small replacement for Firebase Storage, the hosted file store, which can't be had here:
// files are kept under a temporary folder of this process, at their storage paths.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private File root = newRoot();

    private FirebaseStorage() {}

    @NonNull
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** For tests: starts again from an empty folder. */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.root = newRoot();
        }
    }

    @NonNull
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    @NonNull
    public StorageReference getReference(@NonNull String location) {
        return new StorageReference(this, location);
    }

    synchronized File file(String path) {
        return new File(root, path);
    }

    private static File newRoot() {
        try {
            return Files.createTempDirectory("storage").toFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
