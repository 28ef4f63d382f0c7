// Stand-in for Cloud Firestore's CollectionReference: a collection of the in-memory database.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, new LinkedHashMap<>());
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, path, id);
    }
}
