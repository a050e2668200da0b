// Stand-in for Firebase Realtime Database's DatabaseReference: names a path and reads or writes
// nothing.
package com.google.firebase.database;

public final class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
