// Stand-in for Cloud Firestore's Query: equality filters over one in-memory collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseFirestore firestore;
    final String path;
    /**
     * Field and value pairs a document must all hold.
     */
    private final LinkedHashMap<String, Object> equalTo;

    Query(FirebaseFirestore firestore, String path, LinkedHashMap<String, Object> equalTo) {
        this.firestore = firestore;
        this.path = path;
        this.equalTo = equalTo;
    }

    public Query whereEqualTo(String field, Object value) {
        LinkedHashMap<String, Object> filters = new LinkedHashMap<>(equalTo);
        filters.put(field, FirebaseFirestore.stored(value));
        return new Query(firestore, path, filters);
    }

    /**
     * Unlike Firestore, whose get() finishes later and can fail, this returns a task that is
     * already finished and always succeeds, and it lists matches in write order, not by document
     * id.
     */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> document : firestore.documents(path).entrySet()) {
                if (matches(document.getValue())) {
                    found.add(new QueryDocumentSnapshot(document.getKey(), new HashMap<>(document.getValue())));
                }
            }
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }

    private boolean matches(Map<String, Object> data) {
        for (Map.Entry<String, Object> filter : equalTo.entrySet()) {
            if (!data.containsKey(filter.getKey()) || !Objects.equals(data.get(filter.getKey()), filter.getValue())) {
                return false;
            }
        }
        return true;
    }
}
