// Stand-in for the Firebase Realtime Database's snapshot: the value of one node at one moment.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** Whether the node exists. */
    public boolean a() {
        return value != null;
    }

    /** The snapshot of a child. */
    public DataSnapshot a(String child) {
        return new DataSnapshot(value instanceof Map ? ((Map<?, ?>) value).get(child) : null);
    }

    public <T> T getValue(Class<T> valueType) {
        // A mismatched type throws ClassCastException here, whereas the SDK converts the value or
        // throws DatabaseException.
        return valueType.cast(value);
    }
}
