/*
 * Shows the details of one recipe passed in the intent under "obj" as a HitsRecipeResponse. The
 * title, time, Picasso-loaded image, source, cuisine type and servings go into views, and
 * ingredient lines, nutrient totals and cuisine tags into three lists. With no such extra, every
 * view keeps its layout defaults and only the back arrow is wired.
 */
package com.example.mydailydiet.controlador

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailydiet.R
import com.example.mydailydiet.databinding.ActivityDetailsApiDishBinding
import com.example.mydailydiet.model.responses.HitsRecipeResponse
import com.google.firebase.firestore.FirebaseFirestore
import com.squareup.picasso.Picasso

class DetailsApiDishActivity : AppCompatActivity() {

    private lateinit var dbFirestore: FirebaseFirestore
    private lateinit var binding: ActivityDetailsApiDishBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, so it is in place when the activity's views are
        // created.
        setTheme(R.style.Theme_mydailydiet)
        super.onCreate(savedInstanceState)

        binding = ActivityDetailsApiDishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dbFirestore = FirebaseFirestore.getInstance()
        setup()
    }

    private fun setup() {
        val dish: HitsRecipeResponse? = intent.getParcelableExtra("obj")
        val dishTitle = binding.dishTitleDetailsApiTextView
        val time = binding.timeTextView
        val imageDish = binding.imageApiDishDetails
        val source = binding.sourceTextView
        val cuisineType = binding.cuisineTypeTextView
        val infoFor = binding.descTextView

        if (dish != null) {
            dishTitle.text = dish.recipe.label
            time.text = "Time: " + dish.recipe.totalTime + " min"
            Picasso.get().load(dish.recipe.image).into(imageDish)
            source.text = "Resource: " + dish.recipe.source
            cuisineType.text = "Cuisine Type: " + dish.recipe.cuisineType

            // The servings text reports the recipe's yield, the number of servings the nutrient
            // list is given for.
            infoFor.text = "Information for " + dish.recipe.yield + " serves"
            val rvIngredients = findViewById<RecyclerView>(R.id.ingredientsDishApiRecyclerView)
            rvIngredients.layoutManager = LinearLayoutManager(this)
            rvIngredients.adapter = IngDishAdapter(dish.recipe.ingredientLines)

            val rvNutrients = findViewById<RecyclerView>(R.id.nutInfoDishRecyclerView)
            rvNutrients.layoutManager = LinearLayoutManager(this)
            val nutrientsDish = dish.recipe.totalNutrients

            rvNutrients.adapter = NutrientsDishAdapter(nutrientsDish.toList())

            val tags = findViewById<RecyclerView>(R.id.recyclerViewTags)
            tags.layoutManager = LinearLayoutManager(this)
            // The tags list reuses IngDishAdapter with cuisineType, the same value the cuisine
            // text above shows.
            tags.adapter = IngDishAdapter(dish.recipe.cuisineType)


        }
        binding.arrowDetailsApiImageView.setOnClickListener {
            // The back arrow is wired outside the null check, so it closes the screen even when no
            // recipe was passed.
            finish()
        }

    }
}
