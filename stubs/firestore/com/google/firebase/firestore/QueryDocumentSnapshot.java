// Stand-in for Firebase's com.google.firebase.firestore.QueryDocumentSnapshot (firebase-firestore is
// not served by any registry here): a document found by a query.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(Map<String, Object> data) {
        super(data);
    }
}
