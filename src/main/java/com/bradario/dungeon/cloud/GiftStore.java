/*
 * Loads this player's gifts from the Firestore "gifts" collection, matching documents whose UID
 * field equals the signed-in account's email, and hands the usable ones to a GiftSink. setAccount
 * must run before getGifts does anything, and setListener must run before results go anywhere;
 * after clearListener, later results are dropped silently. Each document is parsed into a
 * FirestoreGift and kept only if it is valid. deleteGift removes one document by id and leaves
 * success and failure handling to separate listener classes.
 */
package com.bradario.dungeon.cloud;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.gifts.FirestoreGift;
import com.bradario.dungeon.gifts.GiftSink;
import com.bradario.dungeon.util.Logger;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Map;

public class GiftStore {
  private GoogleSignInAccount account;
  private FirebaseFirestore firestore = FirebaseFirestore.getInstance();
  private GiftSink listener = null;

  public void log(String t) {
    Logger.log("GIFTS " + t);
  }
  
  public void clearListener() {
    listener = null;
  }
  
  /**
   * Builds one batch per query: a document whose data throws while parsing or fails isValid is
   * left out and passed to discardGift, so three documents with one bad one give a batch of two.
   */
  private void processGifts(QuerySnapshot snapshot) {
    Array<FirestoreGift> gifts = new Array<FirestoreGift>();
    for (QueryDocumentSnapshot d : snapshot) {
      String id = d.getId();
      try {
        Map<String, Object> data = d.getData();
        FirestoreGift gift = new FirestoreGift(id, data);
        if (gift.isValid()) {
          gifts.add(gift);
          log("processServerGifts - gifts.add(gift): " + id);
        } else {
          // invalid gift
          discardGift(id);
          log("processServerGifts - invalidGift(0): " + id);
        }
      } catch (Exception e) {
        // invalid gift
        discardGift(id);
        log("processServerGifts - invalidGift(1): " + id);
      }
    }
    // Sent even when the batch is empty, so the sink also learns that there are no gifts.
    notifyListener(gifts);
  }

  // load all gifts of the signed-in account from the server
  public void getGifts() {
    // The account is only set by onConnected, so loading before sign-in does nothing.
    if (account == null) {
      return;
    }
    String email = account.getEmail();
    if (email == null) {
      log("getGifts() email is null");
      return;
    }
    Query q = firestore.collection("gifts").whereEqualTo("UID", email);
    // An unsuccessful task sends nothing to the sink; the failure handler attached below deals
    // with it.
    q.get().addOnCompleteListener(task -> {
      if (task.isSuccessful()) {
        log("getGifts() - query success");
        QuerySnapshot snapshot = task.getResult();
        processGifts(snapshot);
      }
    }).addOnFailureListener(new GiftsQueryFailureHandler(this));
  }

  
  // delete a consumed gift by id from the server, then run the callback
  public void deleteGift(String id, Runnable callback) {
    firestore.collection("gifts").document(id).delete()
        .addOnSuccessListener(new GiftDeleteListener(this, id, callback))
        .addOnFailureListener(new GiftQuietFailureHandler(this));
  }

  public void setAccount(GoogleSignInAccount account) {
    this.account = account;
  }

  private void discardGift(String id) {

  }
  
  private void notifyListener(Array<FirestoreGift> gifts) {
    if (listener != null) {
      listener.saveGifts(gifts);
    }
  }
  
  public void setListener(GiftSink l) {
    listener = l;
  }
}
