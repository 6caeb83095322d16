// Stand-in for Firebase's com.google.firebase.firestore.Query (firebase-firestore is not served by any
// registry here): equality filters and ordering over a collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {

    public enum Direction {
        ASCENDING, DESCENDING
    }

    private interface Filter {
        boolean matches(Map<String, Object> data);
    }

    private final CollectionReference collection;
    private final List<Filter> filters;
    private final List<String> orderFields;
    private final List<Direction> orderDirections;

    Query(CollectionReference collection) {
        this(collection, new ArrayList<Filter>(), new ArrayList<String>(), new ArrayList<Direction>());
    }

    private Query(CollectionReference collection, List<Filter> filters, List<String> orderFields,
                  List<Direction> orderDirections) {
        this.collection = collection;
        this.filters = filters;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
    }

    /** The collection this query reads. */
    CollectionReference collectionOf() {
        return collection;
    }

    public Query whereEqualTo(final String field, final Object value) {
        List<Filter> more = new ArrayList<>(filters);
        more.add(new Filter() {
            @Override
            public boolean matches(Map<String, Object> data) {
                return data.containsKey(field) && sameValue(data.get(field), value);
            }
        });
        return new Query(collectionOf(), more, orderFields, orderDirections);
    }

    /**
     * No composite index is needed here, unlike in Firestore when equality filters and ordering
     * use different fields.
     */
    public Query orderBy(String field, Direction direction) {
        List<String> fields = new ArrayList<>(orderFields);
        List<Direction> directions = new ArrayList<>(orderDirections);
        fields.add(field);
        directions.add(direction);
        return new Query(collectionOf(), filters, fields, directions);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map<String, Object> data : collectionOf().documents().values()) {
            boolean matches = true;
            for (Filter filter : filters) {
                if (!filter.matches(data)) {
                    matches = false;
                    break;
                }
            }
            // as in Firestore, a document without an ordered field is left out
            for (String field : orderFields) {
                if (!data.containsKey(field)) matches = false;
            }
            if (matches) result.add(new QueryDocumentSnapshot(data));
        }
        Collections.sort(result, new Comparator<QueryDocumentSnapshot>() {
            @Override
            public int compare(QueryDocumentSnapshot a, QueryDocumentSnapshot b) {
                for (int i = 0; i < orderFields.size(); i++) {
                    int order = compareValues(a.get(orderFields.get(i)), b.get(orderFields.get(i)));
                    if (order != 0) return orderDirections.get(i) == Direction.DESCENDING ? -order : order;
                }
                // Ties keep the order the documents were added in; Firestore breaks them by
                // document id.
                return 0;
            }
        });
        // The task is already complete on return, where Firestore's completes later.
        return Tasks.forResult(new QuerySnapshot(result));
    }

    private static boolean sameValue(Object stored, Object wanted) {
        if (stored instanceof Number && wanted instanceof Number) {
            return compareValues(stored, wanted) == 0;
        }
        return stored == null ? wanted == null : stored.equals(wanted);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        // Values of different kinds compare as text here; Firestore orders them by type first:
        // null, booleans, numbers, timestamps, strings and so on.
        return a.toString().compareTo(b.toString());
    }
}
