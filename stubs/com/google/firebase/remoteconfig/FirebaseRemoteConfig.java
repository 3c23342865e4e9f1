// Stand-in for Firebase Remote Config (a service that can't be had): the values the console would
// publish are put in with publish(), by a test or an example.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, String> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /** Publishes value under key, as the console would; null takes it back. */
    public synchronized void publish(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            // Takes effect at once, whereas the SDK needs a fetch and an activate before a new
            // value is read.
            values.put(key, value);
        }
    }

    /** The value published under key, "" when none. */
    public synchronized String a(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
