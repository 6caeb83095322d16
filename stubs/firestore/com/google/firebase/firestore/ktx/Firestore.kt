// Stand-in for Firebase's firestore-ktx entry (firebase-firestore-ktx is not served by any registry
// here): Firebase.firestore gives the in-memory store of the FirebaseFirestore stand-in.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
