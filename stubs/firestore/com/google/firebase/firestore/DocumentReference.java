// Stand-in for Firebase's com.google.firebase.firestore.DocumentReference (firebase-firestore is not
// served by any registry here): the answer of add(), a document now stored in the in-memory store.
// The app reads nothing from it.
package com.google.firebase.firestore;

public class DocumentReference {
    DocumentReference() {
    }
}
