// Stand-in for the Firebase Realtime Database: a value that the database works out when it applies
// the write.
package com.google.firebase.database;

public class ServerValue {

    /** Adds delta to the number stored at the path; where none is, the path gets delta. */
    public static Object increment(long delta) {
        return new Increment(delta);
    }

    static class Increment {

        final long delta;

        Increment(long delta) {
            this.delta = delta;
        }
    }
}
