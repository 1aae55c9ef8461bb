// A small replacement for Firebase Storage, the hosted file store, which can't be had here:
// files are kept under a temporary folder of this process, at their storage paths.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    /**
     * Files last only for this process, in a fresh temporary folder, whereas Firebase keeps them
     * in a bucket across runs.
     */
    private File root = newRoot();
    // Each path's download token, new at every upload, as the hosted store gives one
    private final Map<String, String> tokens = new HashMap<>();

    private FirebaseStorage() {}

    @NonNull
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** For tests: starts again from an empty folder. */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.root = newRoot();
            INSTANCE.tokens.clear();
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

    synchronized void newToken(String path) {
        tokens.put(path, UUID.randomUUID().toString());
    }

    synchronized String token(String path) {
        return tokens.get(path);
    }

    private static File newRoot() {
        try {
            return Files.createTempDirectory("storage").toFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
