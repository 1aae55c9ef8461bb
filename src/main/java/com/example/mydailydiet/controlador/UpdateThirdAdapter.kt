/*
 * A Runnable that puts EditMenuActivity's thirdAdapter on the third dish box and opens its
 * dropdown. It reads thirdAdapter when it runs, not when it is built, so it shows whatever adapter
 * the activity holds then.
 */
package com.example.mydailydiet.controlador

class UpdateThirdAdapter(
private val activity: EditMenuActivity
) : Runnable{
    override fun run() {
        // Touches views, so it must run on the UI thread.
        activity.binding.thirdDishAutoTextView.setAdapter(activity.thirdAdapter)
        activity.binding.thirdDishAutoTextView.showDropDown()
    }
}
