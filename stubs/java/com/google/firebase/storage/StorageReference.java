// Part of a small replacement for Firebase Storage, the hosted file store, which can't be had
// here: a path in FirebaseStorage's folder and the file operations on it.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    @NonNull
    public StorageReference child(@NonNull String pathString) {
        return new StorageReference(storage, path + "/" + pathString);
    }

    /** Stores a copy of the content that the Uri points at (a file:, or a content: Uri). */
    @NonNull
    public UploadTask putFile(@NonNull Uri uri) {
        // The copy is made before putFile returns, so the task is already finished, whereas
        // Firebase uploads in the background and reports progress.
        File target = storage.file(path);
        try (InputStream in = open(uri)) {
            target.getParentFile().mkdirs();
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            storage.newToken(path);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException | SecurityException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    /** A file: Uri of the stored copy, with the token of its latest upload. */
    @NonNull
    public Task<Uri> getDownloadUrl() {
        File stored = storage.file(path);
        // Firebase hands out an https download URL, while this gives a file: Uri into the local
        // folder.
        return stored.isFile() ? Tasks.forResult(Uri.fromFile(stored).buildUpon()
                .appendQueryParameter("token", storage.token(path)).build()) : Tasks.forException(absent());
    }

    /** Succeeds only when something is stored here. */
    @NonNull
    public Task<StorageMetadata> getMetadata() {
        return storage.file(path).isFile() ? Tasks.forResult(new StorageMetadata()) : Tasks.forException(absent());
    }

    /** Copies the stored file into destinationFile. */
    @NonNull
    public FileDownloadTask getFile(@NonNull File destinationFile) {
        File stored = storage.file(path);
        if (!stored.isFile()) return new FileDownloadTask(Tasks.forException(absent()));
        try {
            Files.copy(stored.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new FileDownloadTask(Tasks.forResult(new FileDownloadTask.TaskSnapshot()));
        } catch (IOException e) {
            return new FileDownloadTask(Tasks.forException(e));
        }
    }

    @NonNull
    public Task<Void> delete() {
        File stored = storage.file(path);
        return stored.isFile() && stored.delete() ? Tasks.forResult(null) : Tasks.forException(absent());
    }

    /**
     * Failures here are plain FileNotFoundException or IOException, not Firebase's
     * StorageException with an error code such as object-not-found.
     */
    private FileNotFoundException absent() {
        return new FileNotFoundException("Object does not exist at location: " + path);
    }

    private static InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        Context context;
        try {
            // The running application, as the real SDK would have it from its own start-up provider.
            context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            context = null;
        }
        if (context == null) throw new FileNotFoundException("No application to read " + uri);
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException("Could not read " + uri);
        return in;
    }
}
