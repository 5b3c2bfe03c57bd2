// Stand-in for the Firebase Realtime Database, whose library and server can't be had here: one
// tree in memory for the process, filled at first use from stubs/firebase-database.json. As with
// the real one, writes apply at once and listeners hear of them later, on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, Object> root;
    /** Each listener with the path it watches. */
    private final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private FirebaseDatabase(Map<String, Object> root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            // The tree is read from a bundled resource. The real getInstance needs an initialized
            // default app and syncs with a server.
            try (InputStream in = FirebaseDatabase.class.getResourceAsStream("/firebase-database.json")) {
                instance = new FirebaseDatabase(toMap(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("cannot read firebase-database.json", e);
            }
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized Object get(String path) {
        Object node = root;
        for (String key : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    synchronized void set(String path, Object value) {
        String[] keys = path.split("/");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = node.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new HashMap<String, Object>();
                node.put(keys[i], child);
            }
            node = (Map<String, Object>) child;
        }
        if (value instanceof ServerValue.Increment) {
            Object old = node.get(keys[keys.length - 1]);
            value = (old instanceof Long ? (Long) old : 0L) + ((ServerValue.Increment) value).delta;
        }
        // A null value is stored here as a null entry, whereas the real database removes the node
        // when null is written.
        node.put(keys[keys.length - 1], value);
        for (Map.Entry<ValueEventListener, String> watch : listeners.entrySet()) {
            if (path.equals(watch.getValue()) || path.startsWith(watch.getValue() + "/")) {
                deliver(watch.getKey());
            }
        }
    }

    synchronized void watch(String path, ValueEventListener listener) {
        listeners.put(listener, path);
        deliver(listener);
    }

    synchronized void unwatch(ValueEventListener listener) {
        listeners.remove(listener);
    }

    /** Hands the listener its path's data as it stands then, unless it was removed meanwhile. */
    private void deliver(ValueEventListener listener) {
        mainThread.post(() -> {
            String path;
            Object data;
            synchronized (this) {
                path = listeners.get(listener);
                data = path == null ? null : get(path);
            }
            if (path != null) {
                listener.onDataChange(new DataSnapshot(data));
            }
        });
    }

    private static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            // Every JSON number becomes a Long here, and fractional ones lose their fraction,
            // whereas the real database gives a Double for a number that is not whole.
            map.put(key, value instanceof JSONObject ? toMap((JSONObject) value)
                    : value instanceof Number ? (Object) ((Number) value).longValue() : value);
        }
        return map;
    }
}
