/*
 * Shows a full-screen list of five search categories and returns the chosen one to the caller.
 * Tapping a row sets RESULT_OK with the row index under "categoryPosition" and closes with a fade.
 * Touching the background closes the screen without setting a result, so the caller receives the
 * default cancelled result.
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
import com.example.mydailydiet.databinding.ActivitySearchBinding

class SearchActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val recyclerView = findViewById<RecyclerView>(R.id.categoryRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Array order defines the returned positions: for example, Plans is at index 2, so tapping
        // it returns 2.
        val categories = arrayOf(
            CategoryData("Dishes", R.drawable.ic_baseline_restaurant_menu_24),
            CategoryData("Menus", R.drawable.ic_baseline_menu_book_24),
            CategoryData("Plans", R.drawable.ic_baseline_edit_calendar_24),
            CategoryData("Recommendations", R.drawable.ic_baseline_fact_check_24),
            CategoryData("Evaluations", R.drawable.ic_baseline_donut_small_24)
        )
        val adapter = CategoryAdapter(categories) { position: Int ->

            // Handle the selection of a category here
            val resultIntent = Intent()
            // Only the index is returned, so the caller must map it using this same order.
            resultIntent.putExtra("categoryPosition", position)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        }
        recyclerView.adapter = adapter

        // Detect touch events on the background view
        val backgroundView = findViewById<View>(R.id.background)
        backgroundView.setOnTouchListener { _, _ ->
            // Close the activity
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            // Returning true consumes the touch, so the background view does nothing else with it.
            true
        }

    }
}
