// Stand-in for the Firebase Realtime Database (a server that can't be had): a small working database in
// memory. A write stores its value at its path; a listener hears the current value, and again after
// every later write at, above or under its path, each time on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final List<Map.Entry<String, ValueEventListener>> listeners = new ArrayList<>();
    /** The whole tree: nested maps, never changed in place, so a snapshot keeps the value it was given. */
    private Object root;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The reference at path, its keys separated by "/". */
    public DatabaseReference a(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized void write(String path, Object value) {
        // The data stays in memory only, whereas the SDK's server keeps it between runs and shares
        // it with other clients.
        root = put(root, path.split("/"), 0, value);
        for (Map.Entry<String, ValueEventListener> listener : listeners) {
            String at = listener.getKey();
            // Unlike the SDK, a matching listener hears again even when the write leaves its value
            // unchanged.
            if (at.equals(path) || at.startsWith(path + "/") || path.startsWith(at + "/")) {
                deliver(at, listener.getValue());
            }
        }
    }

    synchronized void listen(String path, ValueEventListener listener) {
        listeners.add(new AbstractMap.SimpleEntry<>(path, listener));
        deliver(path, listener);
    }

    private void deliver(String path, final ValueEventListener listener) {
        Object value = root;
        for (String key : path.split("/")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        final DataSnapshot snapshot = new DataSnapshot(value);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    /** A copy of node with value at keys[i..]; an empty node is removed. */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] keys, int i, Object value) {
        if (i == keys.length) {
            return value;
        }
        Map<String, Object> copy = node instanceof Map ? new HashMap<>((Map<String, Object>) node) : new HashMap<>();
        Object child = put(copy.get(keys[i]), keys, i + 1, value);
        if (child == null) {
            copy.remove(keys[i]);
        } else {
            copy.put(keys[i], child);
        }
        return copy.isEmpty() ? null : copy;
    }
}
