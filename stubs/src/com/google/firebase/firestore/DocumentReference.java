// Stand-in for Cloud Firestore's DocumentReference: writes and deletes one in-memory document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String path, String id) {
        this.firestore = firestore;
        this.path = path;
        this.id = id;
    }

    /**
     * Writes the document, replacing any earlier one with this id.
     */
    public Task<Void> set(Map<String, Object> data) {
        Map<String, Object> document = new HashMap<>();
        for (Map.Entry<String, Object> field : data.entrySet()) {
            document.put(field.getKey(), FirebaseFirestore.stored(field.getValue()));
        }
        synchronized (firestore) {
            firestore.documents(path).put(id, document);
        }
        return Tasks.forResult(null);
    }

    /**
     * Removes the document; deleting one that is not there also succeeds.
     */
    public Task<Void> delete() {
        synchronized (firestore) {
            firestore.documents(path).remove(id);
        }
        return Tasks.forResult(null);
    }
}
