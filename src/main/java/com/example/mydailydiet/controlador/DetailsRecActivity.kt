/*
 * Shows the details of a Recommendation passed in the launching intent. It shows the title,
 * description, image, age range and min-max ranges for energy, fats, carbohydrates and proteins,
 * plus the creation date. It then fetches the creator's name from the Firestore Users collection
 * asynchronously. The back arrow closes the screen.
 */
package com.example.mydailydiet.controlador

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.mydailydiet.R
import com.example.mydailydiet.databinding.ActivityDetailsRecBinding
import com.example.mydailydiet.model.domain.Recommendation
import com.google.firebase.firestore.FirebaseFirestore
import com.squareup.picasso.Picasso
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat

class DetailsRecActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDetailsRecBinding
    private lateinit var dbFirestore: FirebaseFirestore

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate to apply to the layout inflated below.
        setTheme(R.style.Theme_mydailydiet)
        super.onCreate(savedInstanceState)
        binding = ActivityDetailsRecBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dbFirestore = FirebaseFirestore.getInstance()
        setup()
    }

    private fun setup() {
        // Without a Recommendation under the "obj" key, all views keep their layout defaults and
        // only the back arrow works.
        val obj = intent.getParcelableExtra<Recommendation>("obj")
        val titleTextView: TextView = binding.recTitleTextView
        val descriptionTextView: TextView = binding.descTextView
        val minAgeEditText: TextView = binding.minAgeEditText
        val maxAgeEditText: TextView = binding.maxAgeEditText
        val caloriesTextView: TextView = binding.caloriesTextView
        val fatsTextView: TextView = binding.fatsTextView
        val carbohydratesTextView: TextView = binding.carbohydratesTextView
        val proteinsTextView: TextView = binding.proteinsTextView
        val imageView: ImageView = binding.imageRecDetails
        val dateTextView: TextView = binding.dateTextView
        val creatorTextView: TextView = binding.creatorTextView

        if (obj != null) {
            titleTextView.text = obj.name
            descriptionTextView.text = obj.description
            // An empty string takes the else branch and a null reaches the inner check. Both show
            // the placeholder, and only a non-empty URL goes to Picasso.
            if(obj.image != ""){
                if (obj.image.isNullOrEmpty()) {
                    imageView.setImageResource(R.drawable.empty_rec)
                } else {
                    Picasso.get().load(obj.image).into(imageView)
                }
            }
            else{
                imageView.setImageResource(R.drawable.empty_rec)
            }
            minAgeEditText.text = "Minimum age: ${obj.minAge}"
            maxAgeEditText.text = "Maximum age: ${obj.maxAge}"

            // Values get at most three decimals, rounded toward positive infinity, with trailing
            // zeros dropped and no grouping. For example, 12.3441 becomes 12.345 and 2000.0
            // becomes 2000.
            val df = DecimalFormat("#.###")
            df.roundingMode = RoundingMode.CEILING
            caloriesTextView.text = "Energy: ${df.format(obj.minCalories)} kcal - ${df.format(obj.maxCalories)} kcal"
            fatsTextView.text = "Fats: ${df.format(obj.minFats)} g - ${df.format(obj.maxFats)} g"
            carbohydratesTextView.text = "Carbohydrates: ${df.format(obj.minCarbohydrates)} g - ${df.format(obj.maxCarbohydrates)} g"
            proteinsTextView.text = "Proteins: ${df.format(obj.minProteins)} g - ${df.format(obj.maxProteins)} g"

            // Abbreviated month, two-digit day and four-digit year, in the default locale.
            val formatter = SimpleDateFormat("MMM dd, yyyy")
            val date = formatter.format(obj.date)
            dateTextView.text = "Created in $date"

            // The creator line is set only if the asynchronous lookup finds the user document;
            // failures are ignored and leave the line unchanged.
            dbFirestore.collection("Users").document(obj.idCreator).get()
                .addOnSuccessListener { document ->
                    if (document.exists()) {
                        creatorTextView.text = "${document.data!!["name"]} ${document.data!!["lastname"]}"
                    }
                }
                .addOnFailureListener {  }
        }
        // This listener is wired even when no Recommendation arrived, so the screen can always be
        // closed.
        binding.arrowImageView.setOnClickListener {
            finish()
        }
    }
}
