/*
 * Shows the five add categories in a list and hands the tapped one back to the caller. A tap
 * finishes with RESULT_OK and the row's position under "categoryPositionAdd". A touch on the
 * background finishes with no result set.
 */
package com.example.mydailydiet.controlador

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailydiet.R
import com.example.mydailydiet.controlador.viewmodels.CategoryData

class AddActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add)

        val recyclerView = findViewById<RecyclerView>(R.id.categoryRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The array order is what the caller reads back: position 0 is Dishes and position 4 is
        // Evaluations, so reordering these entries changes what every returned index means.
        val categorias = arrayOf(
            CategoryData("Dishes", R.drawable.ic_baseline_restaurant_menu_24),
            CategoryData("Menus", R.drawable.ic_baseline_menu_book_24),
            CategoryData("Plans", R.drawable.ic_baseline_edit_calendar_24),
            CategoryData("Recommendations", R.drawable.ic_baseline_fact_check_24),
            CategoryData("Evaluations", R.drawable.ic_baseline_donut_small_24)
        )
        val action =
        { position: Int ->
            val returnIntent = Intent()
            returnIntent.putExtra("categoryPositionAdd", position)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
        val adapter = CategoryAdapter(categorias, action)
        recyclerView.adapter = adapter

        val background = findViewById<View>(R.id.background)
        // Returning true consumes the touch, so the first touch anywhere on the background closes
        // the screen with a fade.
        background.setOnTouchListener { _, _ ->
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            true
        }
    }
}
