// Stand-in for the Firebase Realtime Database: the data at one path of the in-memory tree.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String name) {
        return new DataSnapshot(value instanceof Map ? ((Map<?, ?>) value).get(name) : null);
    }

    /** Numbers are stored as Long; a Long is asked for by the callers. */
    public <T> T getValue(Class<T> type) {
        return type.cast(value);
    }
}
