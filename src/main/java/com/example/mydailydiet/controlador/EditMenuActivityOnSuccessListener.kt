/*
 * Wraps a Kotlin lambda as a Play Services success listener, passing the result on unchanged.
 */
package com.example.mydailydiet.controlador

import com.google.android.gms.tasks.OnSuccessListener

class EditMenuActivityOnSuccessListener(
    private val function: (Any?) -> Unit,
) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any?) {
       function(result)
    }

}
