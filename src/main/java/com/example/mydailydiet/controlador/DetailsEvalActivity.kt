/*
 * Shows a read-only detail screen for one Evaluation received in the launching intent under the
 * key "obj". onCreate applies the theme, inflates the view binding and gets the Firestore
 * instance, then setup fills every view from the evaluation. Each of the four nutrient results is
 * coloured by its exact label text. The creator's full name arrives later from an asynchronous
 * read of the "Users" collection. The back arrow simply closes the screen.
 */
package com.example.mydailydiet.controlador

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.mydailydiet.R
import com.example.mydailydiet.databinding.ActivityDetailsEvalBinding
import com.example.mydailydiet.model.domain.Evaluation
import com.google.firebase.firestore.FirebaseFirestore
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat

class DetailsEvalActivity : AppCompatActivity() {

    // REFERENCIAS
    private lateinit var binding: ActivityDetailsEvalBinding

    // Base de datos Cloud Firestore
    private lateinit var dbFirestore : FirebaseFirestore

    override fun onCreate(savedInstanceState: Bundle?) {

        // Cambio de tema
        setTheme(R.style.Theme_mydailydiet)
        // The theme is set before super.onCreate so that it is in place before any layout is
        // inflated with it.
        super.onCreate(savedInstanceState)

        binding = ActivityDetailsEvalBinding.inflate(layoutInflater)
        // The binding must exist before setup runs, because setup reads every view through it.
        setContentView(binding.root)

        // Obtenemos referencia hacia la base de datos de Cloud Firestore
        dbFirestore = FirebaseFirestore.getInstance()

        // Configuración de la IU
        setup()
    }

    // Configuración de la IU
    private fun setup() {

        // Datos recibidos del Intent
        val extraEval: Evaluation? = intent.getParcelableExtra("obj")

        // Referencias a objetos de la interfaz
        val titleEval: TextView = binding.evalTitleTextView
        val descEval: TextView = binding.descTextView
        val imageDetails: ImageView = binding.imageEvalDetails
        val date: TextView = binding.dateTextView
        val creator: TextView = binding.creatorTextView
        val calRes: TextView = binding.resultCalories
        val carbRes: TextView = binding.resultCarbohydrates
        val fatRes: TextView = binding.resultFats
        val proRes: TextView = binding.resultProteins
        val result: TextView = binding.resultsTextView
        val menuRec: TextView = binding.menuRecTextView

        // Without the "obj" extra, every view keeps its layout default, but the back arrow below
        // is still wired.
        if(extraEval != null) {

            // Configurando objetos para mostrar datos
            titleEval.text = extraEval.name
            descEval.text = extraEval.description

            // A null or empty image string falls back to the empty_eval drawable; otherwise
            // Picasso loads the image asynchronously into the view.
            if (extraEval.image != "" && !extraEval.image.isNullOrEmpty()) {
                Picasso.get().load(extraEval.image).into(imageDetails)

            } else {
                imageDetails.setImageResource(R.drawable.empty_eval)
            }

            // Both idMenu and idRec are read as objects with a title, so the line shows the titles
            // of the linked menu and recommendation, not their ids.
            menuRec.text = "Menú evaluado: ${extraEval.idMenu.title} - " +
                    "Recomendación empleada: ${extraEval.idRec.title}"

            // The pattern gives an abbreviated month name, a two-digit day and a four-digit year,
            // with the month name in the device's default locale.
            date.text = "Created in ${SimpleDateFormat("MMM dd, yyyy").format(extraEval.date)}"

            // Resultados (parte principal)
            calRes.text = extraEval.caloriesResult
            carbRes.text = extraEval.carbohydratesResult
            fatRes.text = extraEval.fatsResult
            proRes.text = extraEval.proteinsResult
            result.text = extraEval.result

            // Configurando colores de los textos

            // Resultado de las calorías
            if(calRes.text == "Highly recommended") {
                calRes.setTextColor(Color.GREEN)

            } else if(calRes.text == "Recommended") {
                calRes.setTextColor(Color.YELLOW)

            } else if(calRes.text == "No recommended") {
                calRes.setTextColor(Color.RED)
            }

            // Resultado de los carbohidratos
            if(carbRes.text == "Highly recommended") {
                carbRes.setTextColor(Color.GREEN)

            } else if(carbRes.text == "Recommended") {
                carbRes.setTextColor(Color.YELLOW)

            } else if(carbRes.text == "No recommended") {
                carbRes.setTextColor(Color.RED)
            }

            // Resultado de las grasas
            if(fatRes.text == "Highly recommended") {
                fatRes.setTextColor(Color.GREEN)

            } else if(fatRes.text == "Recommended") {
                fatRes.setTextColor(Color.YELLOW)

            } else if(fatRes.text == "No recommended") {
                fatRes.setTextColor(Color.RED)
            }

            // Resultado de las proteinas
            if(proRes.text == "Highly recommended") {
                proRes.setTextColor(Color.GREEN)

            } else if(proRes.text == "Recommended") {
                proRes.setTextColor(Color.YELLOW)

            } else if(proRes.text == "No recommended") {
                proRes.setTextColor(Color.RED)
            }


            // Consultando los nombre de los usuario que crearon la evaluación
            dbFirestore.collection("Users").document(extraEval.idCreator).get()
                .addOnSuccessListener {
                    // This callback runs after setup has returned, so the creator label stays at
                    // its default until the read completes, and keeps it if the document is
                    // missing or the request fails.
                    if(it.exists()) {
                        val map: MutableMap<String, Any?> = it.data!!
                        // The name is built from the "name" and "lastname" fields of the user
                        // document; a missing field is printed as the text "null" by the string
                        // template.
                        creator.text = "${map["name"]} ${map["lastname"]}"
                    }
                }
                .addOnFailureListener { /* No hacer nada */ }

        }

        // Events
        binding.arrowImageView.setOnClickListener {
            // Closing the activity returns to whichever screen launched it.
            finish()
        }
    }
}
