package com.example.mydailydiet.controlador

import android.util.Log
import android.widget.Toast

/**
 * Runs after the menu write succeeds, then raises the signed-in user's numMenus count by one.
 */
class UpdateMenuHandler(private val activity: EditMenuActivity) : (Void?) -> Unit {
    override fun invoke(void: Void?) {
        Log.d("ADD menu", "DocumentSnapshot added with ID: $void")
        activity.dbFirestore.collection("Users").document(auth.currentUser!!.uid)
            .get().addOnSuccessListener { document ->
                var numMenus = document.data?.get("numMenus")?.toString()?.toInt() ?: 0
                numMenus += 1
                activity.dbFirestore.collection("Users").document(auth.currentUser!!.uid)
                    .update("numMenus", numMenus)
                    .addOnSuccessListener {
                        Toast.makeText(
                            activity, "Your menu was saved",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Closes only after the counter update succeeds. On failure the screen
                        // stays open with just a log entry.
                        activity.finish()
                    }
                    .addOnFailureListener { e ->
                        Log.w("User", "Error updating user info ", e)
                    }
            }.addOnFailureListener { exception ->
                Log.w("User", "Error in get user", exception)
            }
    }
}
