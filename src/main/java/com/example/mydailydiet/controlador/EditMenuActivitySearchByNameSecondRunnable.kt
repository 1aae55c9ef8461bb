/*
 * Posted to the UI thread to attach the activity's secondAdapter to the second dish field and open
 * its suggestions.
 */
package com.example.mydailydiet.controlador

class EditMenuActivitySearchByNameSecondRunnable(
    private val activity: EditMenuActivity
) : Runnable {
    override fun run() {
        activity.binding.secondDishAutoTextView.setAdapter(activity.secondAdapter)
        activity.binding.secondDishAutoTextView.showDropDown()
    }
}
