// Stand-in for Firebase's com.google.firebase.firestore.CollectionReference (firebase-firestore is
// not served by any registry here): a collection of the in-memory store; add() stores a document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CollectionReference extends Query {

    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();

    CollectionReference() {
        super(null);
    }

    @Override
    CollectionReference collectionOf() {
        return this;
    }

    public Task<DocumentReference> add(Map<String, Object> data) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        Map<String, Object> stored = new HashMap<>();
        for (Map.Entry<String, Object> field : data.entrySet()) {
            Object value = field.getValue();
            // Firestore keeps every integer as a 64-bit number
            if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                value = ((Number) value).longValue();
            }
            stored.put(field.getKey(), value);
        }
        synchronized (documents) {
            documents.put(id, stored);
        }
        return Tasks.forResult(new DocumentReference());
    }

    Map<String, Map<String, Object>> documents() {
        synchronized (documents) {
            return new LinkedHashMap<>(documents);
        }
    }
}
