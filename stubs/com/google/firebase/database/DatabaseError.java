package com.google.firebase.database;

/**
 * Part of the in-memory Firebase Realtime Database replacement: a failed read. The in-memory tree
 * never fails, so nothing here makes one.
 */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
