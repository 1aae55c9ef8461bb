// Part of a small replacement for Firebase Storage, the hosted file store, which can't be had
// here: the metadata of a stored file; the app only checks that it can be had.
package com.google.firebase.storage;

/**
 * Has no getters here, unlike Firebase's StorageMetadata.
 */
public class StorageMetadata {
    StorageMetadata() {}
}
