// Part of a small replacement for Firebase Storage, the hosted file store, which can't be had
// here: a Task that hands every call to an inner Task and returns itself from the listener
// methods, so that an upload or a download can be chained like the real ones.
package com.google.firebase.storage;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Unlike Firebase's StorageTask, this one has no progress listeners, pause, resume, cancel or
 * getSnapshot, and the tasks StorageReference builds are already complete when made.
 */
public abstract class StorageTask<ResultT> extends Task<ResultT> {
    private final Task<ResultT> inner;

    StorageTask(Task<ResultT> inner) {
        this.inner = inner;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnSuccessListener(@NonNull OnSuccessListener<? super ResultT> listener) {
        inner.addOnSuccessListener(listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnSuccessListener(@NonNull Activity activity,
                                                     @NonNull OnSuccessListener<? super ResultT> listener) {
        inner.addOnSuccessListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnSuccessListener(@NonNull Executor executor,
                                                     @NonNull OnSuccessListener<? super ResultT> listener) {
        inner.addOnSuccessListener(executor, listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnFailureListener(@NonNull OnFailureListener listener) {
        inner.addOnFailureListener(listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) {
        inner.addOnFailureListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public StorageTask<ResultT> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        inner.addOnFailureListener(executor, listener);
        return this;
    }

    @Nullable
    @Override
    public Exception getException() {
        return inner.getException();
    }

    @Override
    public ResultT getResult() {
        return inner.getResult();
    }

    @Override
    public <X extends Throwable> ResultT getResult(@NonNull Class<X> exceptionType) throws X {
        return inner.getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        return inner.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return inner.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return inner.isSuccessful();
    }
}
