// Stand-in for the Firebase Realtime Database's reference: a path in the in-memory FirebaseDatabase.
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** The child reference. */
    public DatabaseReference a(String child) {
        // Joins with "/" without the SDK's path checks, so an empty child or one with forbidden
        // characters is accepted.
        return new DatabaseReference(database, path + "/" + child);
    }

    /** Writes value here; null removes it. */
    public void a(Object value) {
        database.write(path, value);
    }

    /** Adds a listener for the value here. */
    public ValueEventListener a(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }
}
