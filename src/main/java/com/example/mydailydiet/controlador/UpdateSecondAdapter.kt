/*
 * A Runnable that puts EditMenuActivity's secondAdapter on the second dish box and opens its
 * dropdown. It reads secondAdapter when it runs, not when it is built, so it shows the adapter the
 * activity holds at that moment.
 */
package com.example.mydailydiet.controlador

class UpdateSecondAdapter(
    private val activity: EditMenuActivity
) : Runnable {
    override fun run() {
        // Touches views, so it must run on the UI thread.
        activity.binding.secondDishAutoTextView.setAdapter(activity.secondAdapter)
        activity.binding.secondDishAutoTextView.showDropDown()
    }
}
