/*
 * Posted to the UI thread to attach the activity's thirdAdapter to the third dish field and open
 * its suggestions.
 */
package com.example.mydailydiet.controlador

class EditMenuActivitySearchByNameThirdRunnable(
    private val activity: EditMenuActivity
) : Runnable {
    override fun run() {
        activity.binding.thirdDishAutoTextView.setAdapter(activity.thirdAdapter)
        activity.binding.thirdDishAutoTextView.showDropDown()
    }
}
