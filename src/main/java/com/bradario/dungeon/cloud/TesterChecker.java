/*
 * Looks up the account's email in the Firestore testers collection and sets GameData.isTester to
 * whether any document matches. Accounts without an email are skipped, and a failed query leaves
 * the flag unchanged.
 */
package com.bradario.dungeon.cloud;

import com.bradario.dungeon.screens.GameData;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.firestore.FirebaseFirestore;

public class TesterChecker {
    private FirebaseFirestore firestore;


    public TesterChecker() {
        firestore = FirebaseFirestore.getInstance();
    }

    public void checkTester(GoogleSignInAccount account) {
        String mail = account.getEmail();
        if (mail != null) {

            firestore.collection("testers").whereEqualTo("mail", mail).get().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    GameData.isTester = task.getResult().size()> 0;
                }
            }).addOnFailureListener(e -> {

            });

        }
    }


}
