// Stand-in for Firebase Realtime Database's FirebaseDatabase: hands out references; there is no
// server behind them.
package com.google.firebase.database;

public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    /** One instance per process. */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference();
    }
}
