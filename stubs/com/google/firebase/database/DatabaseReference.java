// Stand-in for Firebase Realtime Database's DatabaseReference: reads or writes nothing.
package com.google.firebase.database;

public final class DatabaseReference {
    DatabaseReference() {
    }
}
