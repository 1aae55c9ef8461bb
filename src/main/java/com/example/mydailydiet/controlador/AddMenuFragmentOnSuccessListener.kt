/*
 * Adapts a Kotlin function to a Google Play services OnSuccessListener; AddMenuFragment uses it
 * for the menu write.
 */
package com.example.mydailydiet.controlador

import com.google.android.gms.tasks.OnSuccessListener

class AddMenuFragmentOnSuccessListener(val function: (Any?) -> Unit) :
    OnSuccessListener<Any> {
    override fun onSuccess(it: Any?) {
        function(it)
    }
}
