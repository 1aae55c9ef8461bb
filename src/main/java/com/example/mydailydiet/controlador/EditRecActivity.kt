/*
 * Loads a Recommendation from the launching intent into an edit form, lets the user pick a new
 * picture from the gallery and writes the edited values back to Firestore. setup fills the fields
 * and wires the listeners; the save button runs validarCampos and then updateRec, which reads the
 * form again, hands the picked image to ImageManager and overwrites the document from inside its
 * callback. onActivityResult stores the picked URI in imageUri, which stays null when no picture
 * was chosen. objeto holds the loaded recommendation and supplies the document id and the fallback
 * image.
 */
package com.example.mydailydiet.controlador

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.mydailydiet.R
import com.example.mydailydiet.databinding.ActivityEditRecBinding
import com.example.mydailydiet.model.ImageManager
import com.example.mydailydiet.model.domain.Recommendation
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.squareup.picasso.Picasso
import java.util.Date

/**
 * Screen for editing a Recommendation passed in the launching intent. Saving overwrites its
 * document in "Recs"; the user's "numRecommendations" count is left as it is.
 */
class EditRecActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEditRecBinding

    /**
     * Gallery URI of a newly picked picture; null until onActivityResult gets RESULT_OK, and
     * passed as is to ImageManager.uploadImageEdit.
     */
    private var imageUri: Uri? = null
    private lateinit var storageReference: StorageReference
    lateinit var dbFirestore: FirebaseFirestore

    /**
     * The recommendation being edited, read once in setup; updateRec uses its idRec as the
     * document key and its image when the callback yields no new URL.
     */
    private lateinit var objeto: Recommendation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be inflated before setup runs, because setup reads and wires its views.
        binding = ActivityEditRecBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setup()
    }

    fun setup() {   //función para iniciar la base de datos y llenar los campos
        auth = FirebaseAuth.getInstance()

        storageReference = FirebaseStorage.getInstance().reference
        dbFirestore = FirebaseFirestore.getInstance()

        binding.arrowImageView.setOnClickListener {
            finish()
        }

        // The launching intent must carry a Recommendation under "edit"; the !! throws a
        // NullPointerException if it is missing, and every later step depends on objeto.
        objeto = intent.getParcelableExtra("edit")!!

        binding.titleAddRecTextView.text = objeto.name
        binding.recDescriptionEditText.setText(objeto.description)

        val imageViewTarget = binding.recImageView
        // An empty stored image is treated like a missing one, so the placeholder drawable is
        // shown instead of asking Picasso to load an empty path.
        val imageUrl = if (objeto.image == "") null else objeto.image

        if (!imageUrl.isNullOrEmpty()) {
            // Usar Picasso
            Picasso.get().load(objeto.image).into(imageViewTarget)
        } else {
            imageViewTarget.setImageResource(R.drawable.empty_rec)
        }

        // Numeric limits are shown as their decimal strings, which is the same form validarCampos
        // and updateRec parse back with toInt.
        binding.minAgeEditText.setText(
            objeto.minAge.toString()
        )
        binding.maxAgeEditText.setText(
            objeto.maxAge.toString()
        )
        binding.minCaloriesEditText.setText(
            objeto.minCalories.toString()
        )
        binding.maxCaloriesEditText.setText(
            objeto.maxCalories.toString()
        )
        binding.minCarbohydratesEditText.setText(
            objeto.minCarbohydrates.toString()
        )
        binding.maxCarbohydratesEditText.setText(
            objeto.maxCarbohydrates.toString()
        )
        binding.minFatsEditText.setText(
            objeto.minFats.toString()
        )
        binding.maxFatsEditText.setText(
            objeto.maxFats.toString()
        )
        binding.minProteinsEditText.setText(
            objeto.minProteins.toString()
        )
        binding.maxProteinsEditText.setText(
            objeto.maxProteins.toString()
        )

        binding.uploadRecImageView.setOnClickListener {
            val i = Intent(
                Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            // Opens the gallery picker; any RESULT_OK that comes back is handled in
            // onActivityResult.
            startActivityForResult(i, 1000)
        }

        binding.editRecButton.setOnClickListener {
            // Nothing is written unless every field passes; a failed check leaves the toast and
            // the per-field error marks on screen.
            if (validarCampos()) {
                updateRec()
            }
        }
    }

    private fun updateRec() {
        if (validarCampos()) {

            // The name comes from the title view that setup filled from objeto.name, so it is
            // written back as it was loaded.
            val name = binding.titleAddRecTextView.text.toString()
            val description = binding.recDescriptionEditText.text.toString()
            // These toInt calls rely on validarCampos having just passed, since it already parsed
            // every one of these fields without failing.
            val minAge = binding.minAgeEditText.text.toString().toInt()
            val maxAge = binding.maxAgeEditText.text.toString().toInt()
            val minCalories = binding.minCaloriesEditText.text.toString().toInt()
            val maxCalories = binding.maxCaloriesEditText.text.toString().toInt()
            val minFats = binding.minFatsEditText.text.toString().toInt()
            val maxFats = binding.maxFatsEditText.text.toString().toInt()
            val minCarbohydrates = binding.minCarbohydratesEditText.text.toString().toInt()
            val maxCarbohydrates = binding.maxCarbohydratesEditText.text.toString().toInt()
            val minProteins = binding.minProteinsEditText.text.toString().toInt()
            val maxProteins = binding.maxProteinsEditText.text.toString().toInt()

            // The Firestore write runs only inside the callback that uploadImageEdit invokes, and
            // uses the value it passes in as the new image URL.
            ImageManager.uploadImageEdit(name, this, imageUri, "rec"){
                // Sobrescribir el documento de la recomendación con los nuevos campos
                val documentRef = dbFirestore.collection("Recs").document(objeto.idRec)
                // set() replaces the whole document under the same objeto.idRec. Every field comes
                // from the form and the upload callback, and the date is reset to now. Without a
                // new image the stored one is kept.
                val task = documentRef.set(
                    Recommendation(
                        documentRef.id,
                        auth.currentUser!!.uid,
                        name,
                        description,
                        it?.toString() ?: objeto.image,
                        minAge,
                        maxAge,
                        minCalories,
                        maxCalories,
                        minFats,
                        maxFats,
                        minCarbohydrates,
                        maxCarbohydrates,
                        minProteins,
                        maxProteins,
                        Date()
                    )
                )

                // The screen closes only after the recommendation write succeeds; a failure is only
                // logged and the screen stays open. An edit adds no recommendation, so the user's
                // count stays as it is.
                task.addOnSuccessListener { documentReference ->
                    Log.d("ADD rec", "DocumentSnapshot added with ID: " + documentReference)
                    // The success listener runs on the main thread, so the toast and finish can be
                    // called directly with this activity.
                    Toast.makeText(this, "Your recommendation was saved", Toast.LENGTH_SHORT)
                        .show()
                    finish()
                }
                    .addOnFailureListener { e ->
                        Log.w("ADD recommendation", "Error adding document", e)
                    }
            }
        }
    }




    /**
     * Returns true only when every field is filled and every numeric rule holds; otherwise it
     * shows a toast and returns false.
     */
    private fun validarCampos(): Boolean {
        val description = binding.recDescriptionEditText.text.toString()
        val minAge = binding.minAgeEditText.text
        val maxAge = binding.maxAgeEditText.text
        val minCalories = binding.minCaloriesEditText.text
        val maxCalories = binding.maxCaloriesEditText.text
        val minFats = binding.minFatsEditText.text
        val maxFats = binding.maxFatsEditText.text
        val minCarbohydrates = binding.minCarbohydratesEditText.text
        val maxCarbohydrates = binding.maxCarbohydratesEditText.text
        val minProteins = binding.minProteinsEditText.text
        val maxProteins = binding.maxProteinsEditText.text

        // Emptiness is checked first so the toInt calls in the next block never see an empty
        // string.
        if (description.isNullOrEmpty() || minAge.isNullOrEmpty() || maxAge.isNullOrEmpty() ||
            minCalories.isNullOrEmpty() || maxCalories.isNullOrEmpty() || minFats.isNullOrEmpty() || maxFats.isNullOrEmpty() ||
            minCarbohydrates.isNullOrEmpty() || maxCarbohydrates.isNullOrEmpty() || minProteins.isNullOrEmpty() || maxProteins.isNullOrEmpty()) {
            // Hay campos incompletos
            Toast.makeText(this, "Complete fields", Toast.LENGTH_SHORT).show()
            return false
        }

        // Age needs minAge above 0 and maxAge at least minAge, so minAge 30 with maxAge 30 passes
        // while maxAge 20 fails; each nutrient needs both bounds above 0 and min not above max, so
        // minCalories 2000 with maxCalories 1500 fails.
        if (description.isEmpty() || minAge.toString().toInt() <= 0 || maxAge.toString().toInt() < minAge.toString().toInt() ||
            minCalories.toString().toInt() <= 0 || maxCalories.toString().toInt() <= 0 || minCalories.toString().toInt() > maxCalories.toString().toInt() ||
            minFats.toString().toInt() <= 0 || maxFats.toString().toInt() <= 0 || minFats.toString().toInt() > maxFats.toString().toInt() ||
            minCarbohydrates.toString().toInt() <= 0 || maxCarbohydrates.toString().toInt() <= 0 || minCarbohydrates.toString().toInt() > maxCarbohydrates.toString().toInt() ||
            minProteins.toString().toInt() <= 0 || maxProteins.toString().toInt() <= 0 || minProteins.toString().toInt() > maxProteins.toString().toInt()) {

            // The rules are tested again one by one so that every failing field gets its own error
            // mark, not just the first one found.
            if (description.isEmpty()) binding.recDescriptionEditText.error = "Enter the description"
            if (minAge.toString().toInt() <= 0) binding.minAgeEditText.error = "Enter the minimum age, it has to be greater than 0"
            // maxAge has no separate check for being above 0, because it must be at least minAge,
            // which is already required to be above 0.
            if (maxAge.toString().toInt() < minAge.toString().toInt()) binding.maxAgeEditText.error = "Enter the maximum age, it has to be greater than the minimum age"
            if (minCalories.toString().toInt() <= 0) binding.minCaloriesEditText.error = "Enter the minimum calories, it has to be greater than 0"
            if (maxCalories.toString().toInt() <= 0) binding.maxCaloriesEditText.error = "Enter the maximum calories, it has to be greater than 0"
            // A min-above-max error is placed on the min field, so the same field can get its
            // above-0 message overwritten by this one.
            if (minCalories.toString().toInt() > maxCalories.toString().toInt()) binding.minCaloriesEditText.error = "The minimum calories has to be less than the maximum calories"
            if (minFats.toString().toInt() <= 0) binding.minFatsEditText.error = "Enter the minimum fats, it has to be greater than 0"
            if (maxFats.toString().toInt() <= 0) binding.maxFatsEditText.error = "Enter the maximum fats, it has to be greater than 0"
            if (minFats.toString().toInt() > maxFats.toString().toInt()) binding.minFatsEditText.error = "The minimum fats has to be less than the maximum fats"
            if (minCarbohydrates.toString().toInt() <= 0) binding.minCarbohydratesEditText.error = "Enter the minimum carbohydrates, it has to be greater than 0"
            if (maxCarbohydrates.toString().toInt() <= 0) binding.maxCarbohydratesEditText.error = "Enter the maximum carbohydrates, it has to be greater than 0"
            if (minCarbohydrates.toString().toInt() > maxCarbohydrates.toString().toInt()) binding.minCarbohydratesEditText.error = "The minimum carbohydrates has to be less than the maximum carbohydrates"
            if (minProteins.toString().toInt() <= 0) binding.minProteinsEditText.error = "Enter the minimum proteins, it has to be greater than 0"
            if (maxProteins.toString().toInt() <= 0) binding.maxProteinsEditText.error = "Enter the maximum proteins, it has to be greater than 0"
            if (minProteins.toString().toInt() > maxProteins.toString().toInt()) binding.minProteinsEditText.error = "The minimum proteins has to be less than the maximum proteins"
            Toast.makeText(this, "Check errors", Toast.LENGTH_SHORT).show()
            return false
        }

        // Reaching here means all eleven fields were non-empty and parsed, and every range rule
        // held.
        return true
    }


    /**
     * The request code is not checked, so any successful result is taken as the picked picture;
     * only the gallery request is started here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //he seleccionado una imagen. capturo su URI.
        if (resultCode == RESULT_OK) {
            imageUri = data?.data
            // Shows the local picture as a preview only; it is uploaded when the save button runs
            // updateRec.
            binding.recImageView.setImageURI((imageUri))
        }
    }
}
