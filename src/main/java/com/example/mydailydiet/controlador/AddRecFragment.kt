/*
 * Builds a form for a new recommendation: a name, a description, an optional picked image and
 * minimum and maximum values for age, calories, fats, carbohydrates and proteins. validarCampos
 * gates addRec. It first requires every field to be filled, then checks that each minimum is
 * positive and no greater than its maximum. addRec parses the ten numbers, uploads the image and
 * writes a new Recs document. It then increments numRecommendations on the user's document and
 * calls onAddCompleted only when all of that has succeeded. These saved ranges are what
 * AddEvalFragment grades menus against.
 */
package com.example.mydailydiet.controlador

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.mydailydiet.databinding.FragmentAddRecBinding
import com.example.mydailydiet.model.ImageManager
import com.example.mydailydiet.model.domain.Recommendation
import com.example.mydailydiet.model.openGallery
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.util.Date

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class AddRecFragment(val onAddCompleted: () -> Unit) : Fragment() {

    private var param1: String? = null
    private var param2: String? = null

    private lateinit var binding: FragmentAddRecBinding

    /**
     * Set only by an OK activity result and cleared by the delete button.
     */
    private var imageUri: Uri? = null //selected image


    lateinit var dbFirestore: FirebaseFirestore //db

    private lateinit var  storageReference: StorageReference//storage


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentAddRecBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUp()
    }


    private fun setUp(){



        binding.addRecButton.setOnClickListener {


            // addRec runs validarCampos before reading any number.
            addRec()
        }

        binding.uploadRecImageView.setOnClickListener {
            openGallery()
        }

        binding.deleteRecImageView.setOnClickListener {
            ImageManager.deleteImage(binding.recImageView,"rec",requireContext())
            // Clearing imageUri too keeps a deleted image from being uploaded on save.
            imageUri = null
        }

        // auth and dbFirestore are set here, before any save can read them.
        auth = FirebaseAuth.getInstance()

        //storage
        storageReference = FirebaseStorage.getInstance().reference

        //firestore
        dbFirestore = FirebaseFirestore.getInstance()

    }

    //call en el button listener
    private fun addRec() {
        if(validarCampos()) {
            // The name is read from menuNameEditText, the same field validarCampos checks for it.
            val name = binding.menuNameEditText.text.toString()
            val description = binding.recDescriptionEditText.text.toString()
            // These parses repeat the ones validarCampos made; it returns true only after all ten
            // texts have parsed.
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

            // The upload runs first so the recommendation can store the image URL. uri.toString()
            // gives the text "null" when there is no URL, which is replaced with an empty string
            // after construction.
            ImageManager.uploadImage(name, requireContext(), imageUri,"rec") { uri ->

                //create a new document
                val docRef = dbFirestore.collection("Recs").document()

                // The values are passed in this order: id, creator, name, description and image,
                // then each minimum before its maximum for age, calories, fats, carbohydrates and
                // proteins, then the creation time.
                val recommendation: Recommendation = Recommendation(
                    docRef.id,
                    auth.currentUser!!.uid,
                    name,
                    description,
                    uri.toString(),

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

                if (uri == null) recommendation.image = ""

                // The new document's id was created before the write, so the stored recommendation
                // carries its own id.
                docRef.set(recommendation).addOnSuccessListener {
                    Log.d("ADD rec", "DocumentSnapshot added with ID: $it")
                    val docRefUser =
                        dbFirestore.collection("Users").document(auth.currentUser!!.uid)
                    val taskUser = docRefUser.get()
                    taskUser.addOnSuccessListener {
                        // A user document without numRecommendations counts as 0, so the first
                        // recommendation stores 1; the stored value is parsed from its text.
                        var userNumRecommendations =
                            it.data?.get("numRecommendations")?.toString()?.toInt() ?: 0
                        userNumRecommendations++
                        dbFirestore.collection("Users").document(auth.currentUser!!.uid)
                            .update("numRecommendations", userNumRecommendations)
                            .addOnSuccessListener {
                                Toast.makeText(requireContext(), "Your recommendation was saved", Toast.LENGTH_SHORT).show()
                                // Reached only after every step succeeded; each failure is only
                                // logged.
                                onAddCompleted()
                            }.addOnFailureListener { e ->
                                Log.w("User", "Error updating user info ", e)
                            }
                    }.addOnFailureListener { e -> Log.w("User", "Error in get user", e) }
                }.addOnFailureListener { e -> Log.w("ADD recommendation", "Error adding document", e) }

            }
        }

    }

    /**
     * Works in two passes. The first rejects any empty field with a single "Complete fields"
     * toast, so the toInt calls below never meet empty text. The second requires every minimum
     * above 0, the maximum age at least the minimum age, every other maximum above 0 and no
     * minimum above its maximum. On failure it marks each broken rule on its field and shows
     * "Check errors". Equal bounds pass, for example calories 500 and 500.
     */
    private fun validarCampos(): Boolean {
        val name = binding.menuNameEditText.text.toString()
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


        if (name.isNullOrEmpty() || description.isNullOrEmpty() || minAge.isNullOrEmpty() || maxAge.isNullOrEmpty() || minCalories.isNullOrEmpty() || maxCalories.isNullOrEmpty() || minFats.isNullOrEmpty() || maxFats.isNullOrEmpty() || minCarbohydrates.isNullOrEmpty() || maxCarbohydrates.isNullOrEmpty() || minProteins.isNullOrEmpty() || maxProteins.isNullOrEmpty()) {
            Toast.makeText(requireContext(), "Complete fields", Toast.LENGTH_SHORT).show()
            return false
        }
        // The test short-circuits, so only a fully valid form gets past it; the else branch
        // re-checks each rule separately so that every broken rule is marked, not just the first.
        if (name.isNotEmpty() && description.isNotEmpty() && minAge.toString()
                .toInt() > 0 && maxAge.toString().toInt() >= minAge.toString()
                .toInt() && minCalories.toString()
                .toInt() > 0 && maxCalories.toString().toInt() > 0 && minCalories.toString()
                .toInt() <= maxCalories.toString()
                .toInt() && minFats.toString().toInt() > 0 && maxFats.toString()
                .toInt() > 0 && minFats.toString()
                .toInt() <= maxFats.toString()
                .toInt() && minCarbohydrates.toString()
                .toInt() > 0 && maxCarbohydrates.toString()
                .toInt() > 0 && minCarbohydrates.toString()
                .toInt() <= maxCarbohydrates.toString()
                .toInt() && minProteins.toString()
                .toInt() > 0 && maxProteins.toString()
                .toInt() > 0 && minProteins.toString()
                .toInt() <= maxProteins.toString()
                .toInt()
        ) {

        } else {
            if (name.isEmpty()) binding.menuNameEditText.error = "Enter the name"
            if (description.isEmpty()) binding.recDescriptionEditText.error =
                "Enter the description"
            // Example: a minimum age of 0 marks minAgeEditText, while a minimum of 20 with a
            // maximum of 18 marks maxAgeEditText instead.
            if (minAge.toString()
                    .toInt() <= 0
            ) binding.minAgeEditText.error =
                "Enter the minimum age, it has to be greater than 0"
            if (maxAge.toString()
                    .toInt() < minAge.toString()
                    .toInt()
            ) binding.maxAgeEditText.error =
                "Enter the maximum age, it has to be greater than the minimum age"
            if (minCalories.toString()
                    .toInt() <= 0
            ) binding.minCaloriesEditText.error =
                "Enter the minimum calories, it has to be greater than 0"
            if (maxCalories.toString()
                    .toInt() <= 0
            ) binding.maxCaloriesEditText.error =
                "Enter the maximum calories, it has to be greater than 0"
            // A minimum above its maximum is marked on the minimum field, for example calories 800
            // and 600.
            if (minCalories.toString()
                    .toInt() > maxCalories.toString()
                    .toInt()
            ) binding.minCaloriesEditText.error =
                "The minimum calories has to be less than the maximum calories"
            if (minFats.toString()
                    .toInt() <= 0
            ) binding.minFatsEditText.error =
                "Enter the minimum fats, it has to be greater than 0"
            if (maxFats.toString()
                    .toInt() <= 0
            ) binding.maxFatsEditText.error =
                "Enter the maximum fats, it has to be greater than 0"
            if (minFats.toString()
                    .toInt() > maxFats.toString()
                    .toInt()
            ) binding.minFatsEditText.error =
                "The minimum fats has to be less than the maximum fats"
            if (minCarbohydrates.toString()
                    .toInt() <= 0
            ) binding.minCarbohydratesEditText.error =
                "Enter the minimum carbohydrates, it has to be greater than 0"
            if (maxCarbohydrates.toString()
                    .toInt() <= 0
            ) binding.maxCarbohydratesEditText.error =
                "Enter the maximum carbohydrates, it has to be greater than 0"
            if (minCarbohydrates.toString()
                    .toInt() > maxCarbohydrates.toString()
                    .toInt()
            ) binding.minCarbohydratesEditText.error =
                "The minimum carbohydrates has to be less than the maximum carbohydrates"
            if (minProteins.toString()
                    .toInt() <= 0
            ) binding.minProteinsEditText.error =
                "Enter the minimum proteins, it has to be greater than 0"
            if (maxProteins.toString()
                    .toInt() <= 0
            ) binding.maxProteinsEditText.error =
                "Enter the maximum proteins, it has to be greater than 0"
            if (minProteins.toString()
                    .toInt() > maxProteins.toString()
                    .toInt()
            ) binding.minProteinsEditText.error =
                "The minimum proteins has to be less than the maximum proteins"

            Toast.makeText(requireContext(), "Check errors", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result's data URI is kept, whatever the request code; it is uploaded only when
        // addRec saves.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            //guardar el path de la imagen
            imageUri = data?.data
            binding.recImageView.setImageURI(imageUri)
        }
    }






}
