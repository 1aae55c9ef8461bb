package com.example.mydailydiet.controlador

import android.util.Log
import android.widget.Toast

/**
 * Runs after the menu edit is written. An edit adds no menu, so the signed-in user's numMenus count
 * is written back unchanged before the toast and the close.
 */
class UpdateMenuHandler(private val activity: EditMenuActivity) : (Void?) -> Unit {
    override fun invoke(void: Void?) {
        Log.d("ADD menu", "DocumentSnapshot added with ID: $void")
        activity.dbFirestore.collection("Users").document(auth.currentUser!!.uid)
            .get().addOnSuccessListener { document ->
                val numMenus = document.data?.get("numMenus")?.toString()?.toInt() ?: 0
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
