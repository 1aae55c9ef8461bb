/*
 * A Runnable that puts EditMenuActivity's firstAdapter on the first dish box and opens its
 * dropdown. It reads firstAdapter when it runs, not when it is built, so it shows whatever adapter
 * the activity holds at that moment.
 */
package com.example.mydailydiet.controlador

class UpdateFirstAdapter(
    private val activity: EditMenuActivity
) : Runnable{
    override fun run() {
        // Touches views, so it must run on the UI thread.
        activity.binding.firstDishAutoTextView.setAdapter(activity.firstAdapter)
        activity.binding.firstDishAutoTextView.showDropDown()
    }
}
