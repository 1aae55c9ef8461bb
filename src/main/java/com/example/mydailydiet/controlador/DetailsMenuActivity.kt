package com.example.mydailydiet.controlador

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.mydailydiet.R
import com.example.mydailydiet.databinding.ActivityDetailsMenuBinding
import com.example.mydailydiet.model.domain.Menu
import com.google.firebase.firestore.FirebaseFirestore
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * Read-only detail screen for one Menu passed in the launching intent under the key "obj".
 */
class DetailsMenuActivity : AppCompatActivity() {

    // REFERENCIAS
    private lateinit var binding: ActivityDetailsMenuBinding

    // Base de datos Cloud Firestore
    private lateinit var dbFirestore : FirebaseFirestore

    private var listNutrients: List<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {

        // Cambio de tema
        setTheme(R.style.Theme_mydailydiet)
        // The theme is set before super.onCreate and before inflation, so the inflated views are
        // styled by it.
        super.onCreate(savedInstanceState)

        binding = ActivityDetailsMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Obtenemos referencia hacia la base de datos de Cloud Firestore
        dbFirestore = FirebaseFirestore.getInstance()

        // Configuración de la IU
        setup()
    }


    // Configuración de la IU
    private fun setup() {

        // Datos recibidos del Intent
        val extraMenu: Menu? = intent.getParcelableExtra("obj")

        // Referencias a objetos de la interfaz
        val titleDish: TextView = binding.menuTitleTextView
        val descDish: TextView = binding.descTextView
        val firstDish: TextView = binding.firstDishTextView
        val secondDish: TextView = binding.secondDishTextView
        val thirdDish: TextView = binding.thirdDishTextView
        val imageDetails: ImageView = binding.imageDishDetails
        val date: TextView = binding.dateTextView
        val creator: TextView = binding.creatorTextView
        val recyclerView: RecyclerView = binding.nutInfoDishRecyclerView

        // Without an "obj" extra the views keep their layout defaults and no nutrient list is
        // attached.
        if(extraMenu != null) {

            // Configurando objetos para mostrar datos
            titleDish.text = extraMenu.name
            descDish.text = extraMenu.description

            // A null or empty image shows the bundled menu placeholder instead.
            if (extraMenu.image != "" && !extraMenu.image.isNullOrEmpty()) {
                Picasso.get().load(extraMenu.image).into(imageDetails)

            } else {
                imageDetails.setImageResource(R.drawable.empty_menu)
            }

            date.text = "Created in ${SimpleDateFormat("MMM dd, yyyy").format(extraMenu.date)}"

            // Mostrando datos sobre opción 1
            firstDish.text = extraMenu.firstCourse.title

            // Mostrando datos sobre opción 2
            secondDish.text = extraMenu.secondCourse.title

            // Mostrando datos sobre opción 3
            thirdDish.text = extraMenu.dessert.title

            // Mostrando la información nutricional del plato
            listNutrients = extraMenu.nutrients?.toList() ?: ArrayList()

            recyclerView.layoutManager = LinearLayoutManager(this)
            // A null nutrients collection reaches the adapter as an empty list.
            recyclerView.adapter = NutrientsDishAdapter(listNutrients)


            // Consultando los nombre de los usuario que crearon el menú
            dbFirestore.collection("Users").document(extraMenu.idCreator).get()
                .addOnSuccessListener {
                    // The lookup is asynchronous, so the creator name fills in later. A missing
                    // user document or a failed query leaves the creator view unchanged.
                    if(it.exists()) {
                        val map: MutableMap<String, Any?> = it.data!!
                        // A missing name or lastname field is shown as the word null.
                        creator.text = "${map["name"]} ${map["lastname"]}"
                    }
                }
                .addOnFailureListener { /* No hacer nada */ }

        }

        // Events
        binding.arrowImageView.setOnClickListener {
            finish()
        }
    }
}
