package com.example.mydailydiet.controlador

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.mydailydiet.R
import com.example.mydailydiet.databinding.ActivityDetailsDishBinding
import com.example.mydailydiet.model.domain.DataIngredient
import com.example.mydailydiet.model.domain.Dish
import com.google.firebase.firestore.FirebaseFirestore
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat

class DetailsDishActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDetailsDishBinding
    private lateinit var dbFirestore: FirebaseFirestore
    private var listIngredients: MutableList<String> = mutableListOf()
    private var listOfIngredients = emptyList<DataIngredient>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so it applies when the layout is inflated.
        setTheme(R.style.Theme_mydailydiet)
        super.onCreate(savedInstanceState)

        binding = ActivityDetailsDishBinding.inflate(layoutInflater)
        setContentView(binding.root)

        dbFirestore = FirebaseFirestore.getInstance()
        setup()
    }

    private fun setup() {
        val dish = intent.getParcelableExtra<Dish>("obj")

        binding.apply {
            val dishTitle = dishTitleTextView
            val dishDesc = descTextView
            val dishTime = timeTextView
            val dishImage = imageDishDetails
            val dishDate = dateTextView
            val dishCreator = creatorTextView
            // This local shadows the listOfIngredients property, so the property is reached
            // through this@DetailsDishActivity below.
            val listOfIngredients = ingredientsDishRecyclerView
            val infoNutLabel = nutInfoDishRecyclerView

            if (dish != null) {
                dishTitle.text = dish.name
                dishDesc.text = dish.description
                dishTime.text = "Elaboration time: ${dish.time} min"
                // A null or empty image URL shows the placeholder drawable. After a load the
                // branch yields non-null Unit, so the elvis does not run.
                dish.image?.takeIf { it.isNotEmpty() }?.run {
                    Picasso.get().load(dish.image).into(dishImage)
                } ?: dishImage.setImageResource(R.drawable.empty_dish)
                dishDate.text = "Created in " + SimpleDateFormat("MMM dd, yyyy").format(dish.date)

                listOfIngredients.layoutManager = LinearLayoutManager(this@DetailsDishActivity)
                dish.ingredients.forEach {
                    Log.i("it: ", " $it")
                    // Each row reads "amount measure label "; an ingredient without data prints
                    // its label as null.
                    listIngredients.add("${it.amount} ${it.measure.lowercase()} ${it.data?.label} ")
                }
                listOfIngredients.adapter = IngDishAdapter(listIngredients)

                // Guardo en una nueva variable, la lista de ingredientes que voy a utilizar luego
                this@DetailsDishActivity.listOfIngredients = dish.ingredients.mapNotNull {
                    // An ingredient without data adds nothing to the totals.
                    val data = it.data ?: return@mapNotNull null
                    DataIngredient(
                        data.foodId,
                        data.label,
                        data.nutrients,
                        data.image
                    )
                }
                val list = calculateTotalNutrients(this@DetailsDishActivity.listOfIngredients)
                infoNutLabel.layoutManager = LinearLayoutManager(this@DetailsDishActivity)
                infoNutLabel.adapter = NutrientsDishAdapter(list)

                // The creator name arrives asynchronously. If the document is missing or the fetch
                // fails, the text keeps its layout value.
                dbFirestore.collection("Users").document(dish.idCreator)
                    .get()
                    .addOnSuccessListener {
                        if (it.exists())
                            dishCreator.text =
                                it.data!!["name"].toString() + " " + it.data!!["lastname"]
                    }
                    .addOnFailureListener {

                    }
            }
        }

        binding.arrowImageView.setOnClickListener {
            finish()
        }
    }
}
