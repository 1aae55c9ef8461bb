package com.example.mydailydiet.controlador

import android.util.Log
import android.widget.Toast

/**
 * Runs after a menu edit is written. An edit adds no menu, so the user's numMenus count stays as
 * it is; the toast tells of the save and the screen closes.
 */
class UpdateMenuHandler(private val activity: EditMenuActivity) : (Void?) -> Unit {
    override fun invoke(void: Void?) {
        Log.d("ADD menu", "DocumentSnapshot added with ID: $void")
        Toast.makeText(
            activity, "Your menu was saved",
            Toast.LENGTH_SHORT
        ).show()
        activity.finish()
    }
}
