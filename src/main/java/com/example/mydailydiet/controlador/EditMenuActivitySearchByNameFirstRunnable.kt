/*
 * Posted to the UI thread to attach the activity's firstAdapter to the first dish field and open
 * its suggestions.
 */
package com.example.mydailydiet.controlador

class EditMenuActivitySearchByNameFirstRunnable(
    private val activity: EditMenuActivity
) : Runnable {
    override fun run() {
        activity.binding.firstDishAutoTextView.setAdapter(activity.firstAdapter)
        activity.binding.firstDishAutoTextView.showDropDown()
    }
}
