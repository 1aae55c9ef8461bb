/*
 * Handles a failed user dish task and takes no action on it.
 */
package com.example.mydailydiet.controlador

import com.google.android.gms.tasks.OnFailureListener

object UserDishesFailureListener: OnFailureListener {
    override fun onFailure(exception: Exception) {
    }
}
