/*
 * Shows the details of a Plan passed in the launching intent. The title, description, image,
 * creation date and the five day-menu titles are filled at once. It then asks Firestore for the
 * creator's user document and writes their name when the answer arrives. The back arrow closes the
 * screen.
 */
package com.example.mydailydiet.controlador

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.mydailydiet.R
import com.example.mydailydiet.databinding.ActivityDetailsPlanBinding
import com.example.mydailydiet.model.domain.Plan
import com.google.firebase.firestore.FirebaseFirestore
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat

class DetailsPlanActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDetailsPlanBinding
    private lateinit var dbFirestore: FirebaseFirestore

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that it is in effect when the binding
        // inflates the layout.
        setTheme(R.style.Theme_mydailydiet)
        super.onCreate(savedInstanceState)
        binding = ActivityDetailsPlanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dbFirestore = FirebaseFirestore.getInstance()
        setup()
    }

    private fun setup() {
        // If no Plan was put under the "obj" key, every view keeps its layout defaults and only
        // the back arrow is wired.
        val obj = intent.getParcelableExtra<Plan>("obj")
        val titleTextView: TextView = binding.planTitleTextView
        val descriptionTextView: TextView = binding.descTextView
        val firstTextView: TextView = binding.firstMenuTextView
        val secondTextView: TextView = binding.secondMenuTextView
        val thirdTextView: TextView = binding.thirdMenuTextView
        val fourthTextView: TextView = binding.fourthMenuTextView
        val fifthTextView: TextView = binding.fifthMenuTextView
        val imageView: ImageView = binding.imagePlanDetails
        val dateTextView: TextView = binding.dateTextView
        val creatorTextView: TextView = binding.creatorTextView

        if (obj != null) {
            titleTextView.text = obj.name
            descriptionTextView.text = obj.description
            // A null or empty image URL shows the bundled placeholder; otherwise Picasso loads the
            // URL asynchronously.
            if (obj.image.isNullOrEmpty()) {
                imageView.setImageResource(R.drawable.empty_plan)
            } else {
                Picasso.get().load(obj.image).into(imageView)
            }

            // The pattern gives an abbreviated month, a two-digit day and a four-digit year in the
            // device's default locale.
            val formatter = SimpleDateFormat("MMM dd, yyyy")
            val date = formatter.format(obj.date)
            dateTextView.text = "Created in $date"
            firstTextView.text = "Day 1: ${obj.firstMenu.title}"
            secondTextView.text = "Day 2: ${obj.secondMenu.title}"
            thirdTextView.text = "Day 3: ${obj.thirdMenu.title}"
            fourthTextView.text = "Day 4: ${obj.fourthMenu.title}"
            fifthTextView.text = "Day 5: ${obj.fifthMenu.title}"

            // This asynchronous read, keyed on idCreator, fills the creator line later; a missing
            // document or a failed read leaves the line as it was.
            dbFirestore.collection("Users").document(obj.idCreator).get()
                .addOnSuccessListener { document ->
                    if (document.exists()) {
                        // A name or lastname field absent from the document is rendered as the
                        // text null.
                        creatorTextView.text = "${document.data!!["name"]} ${document.data!!["lastname"]}"
                    }
                }
                .addOnFailureListener {  }
        }
        binding.arrowImageView.setOnClickListener {
            finish()
        }
    }
}
