package com.google.firebase.database;

/**
 * Part of the in-memory Firebase Realtime Database replacement: receives a node once.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
