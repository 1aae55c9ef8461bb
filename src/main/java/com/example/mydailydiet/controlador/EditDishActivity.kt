/*
 * Shows an existing dish for editing and writes the changed version back to Firestore under the
 * same dish id. setup fills the screen from the Dish passed in the intent, builds the ingredient
 * rows and wires the buttons. The edit button runs validarCampos and calls updateDish only if it
 * passes. updateDish matches each row's name against auxiliarListIngredients, asks the nutrients
 * API about every ingredient on an IO coroutine, picks the image according to estadoFoto and hands
 * the finished Dish to saveDish. estadoFoto and imageUri are state set by the photo buttons and
 * onActivityResult and read only when saving.
 */
package com.example.mydailydiet.controlador

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.mydailydiet.model.RetrofitHelper
import com.example.mydailydiet.R
import com.example.mydailydiet.controlador.viewmodels.IngredientData
import com.example.mydailydiet.databinding.ActivityEditDishBinding
import com.example.mydailydiet.model.ImageManager
import com.example.mydailydiet.model.openGallery
import com.example.mydailydiet.model.domain.DataIngredient
import com.example.mydailydiet.model.domain.Dish
import com.example.mydailydiet.model.domain.Ingredient
import com.example.mydailydiet.model.domain.IngredientDish
import com.example.mydailydiet.model.requests.IngredientRequest
import com.example.mydailydiet.model.requests.NutrientsRequest
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.squareup.picasso.Picasso
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class EditDishActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEditDishBinding
    /**
     * The dish being edited, read from the intent in setup; its idDish is reused when saving, so
     * the edit overwrites the same Firestore document instead of creating a new one.
     */
    private lateinit var objeto: Dish
    private var imageUri: Uri? = null
    /**
     * State 1 is set by onActivityResult and state 2 by the delete button; updateDish reads it to
     * choose between the new upload, the old image url and no image.
     */
    private var estadoFoto = 0 // puede ser 0, 1 y 2 --> no,si,borrada
    private lateinit var storageReference: StorageReference
    private lateinit var auth: FirebaseAuth
    /**
     * The row list handed to the ingredients adapter; the add button appends blank rows here and
     * then notifies the adapter.
     */
    private var listIngredients = mutableListOf<IngredientData>()
    private lateinit var dbFirestore: FirebaseFirestore



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditDishBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setup()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any result returned with RESULT_OK marks the photo as
        // replaced.
        if (resultCode == RESULT_OK){
            imageUri = data?.data

            binding.dishEditImageView.setImageURI(imageUri)
            estadoFoto = 1
        }
    }


    private fun setup() {
        auth = FirebaseAuth.getInstance()
        storageReference = FirebaseStorage.getInstance().reference
        dbFirestore = FirebaseFirestore.getInstance()

        binding.arrowImageView.setOnClickListener {
            finish()
        }

        // The launching screen must put a Dish under the "edit" key; without it the !! throws and
        // the activity fails to open.
        objeto = intent.getParcelableExtra<Dish>("edit")!!

        binding.titleEditDishTextView.text = objeto.name
        binding.editDescriptionEditText.setText(objeto.description)
        binding.timeEditEditText2.setText(objeto.time)

        if (!objeto.image.isNullOrEmpty())
            Picasso.get().load(objeto.image).into(binding.dishEditImageView)
        else
            binding.dishEditImageView.setImageResource(R.drawable.empty_dish)

        binding.ingredientsRecyclerView.layoutManager = LinearLayoutManager(this)

        // A stored "Gram" is shown as the spinner's "g", every other measure as "ml".
        listIngredients = objeto.ingredients.map { IngredientData(it.data?.label,it.amount,if(it.measure=="Gram") "g" else "ml") }.toMutableList()
        binding.ingredientsRecyclerView.adapter = IngredientsRVAdapter(listIngredients)


        binding.deleteEditImageView.setOnClickListener {
            // State 2 makes updateDish save the dish with a null image.
            ImageManager.deleteImage(binding.dishEditImageView, "dish", this)
            estadoFoto = 2
        }
        binding.uploadEditImageView.setOnClickListener {
            openGallery()
        }

        binding.addIngredient.setOnClickListener {
            listIngredients.add(IngredientData())
            // Popups are switched off while the rows rebind for the new blank row, and switched
            // back on afterwards: the rebind runs in the next layout pass, before posted work.
            IngredientsRVAdapter.ViewHolder.allowpopup = false
            val adapter = binding.ingredientsRecyclerView.adapter
            adapter?.notifyDataSetChanged()
            binding.ingredientsRecyclerView.post { IngredientsRVAdapter.ViewHolder.allowpopup = true }
        }

        binding.editDishButton.setOnClickListener {
            // Nothing is fetched or written unless every check in validarCampos passes.
            if (validarCampos()) {
                updateDish()
            }
        }
    }

    /**
     * Checks the ingredient rows first and then time and description, reporting only the first
     * problem found and returning false for it.
     */
    fun validarCampos(): Boolean {
        val time = binding.timeEditEditText2.text.toString()
        val description = binding.editDescriptionEditText.text.toString()
        val adapter = (binding.ingredientsRecyclerView.adapter as IngredientsRVAdapter)
        val ingredientsNamesList = adapter.dataSet.map { it.name }
        val ingredientsAmountList = adapter.dataSet.map { it.amount }
        val hasEmptyName = ingredientsNamesList.filter { it.isNullOrEmpty() }.isNotEmpty()
        val hasEmptyAmount = ingredientsAmountList.filter { it==null }.isNotEmpty()
        // Keeps the known foods whose label matches some row name, once per label; duplicate or
        // unknown names leave this list shorter than the rows.
        val ingredientsList = auxiliarListIngredients.filter {
            ingredientsNamesList.contains(it.label)
        }.distinctBy { it.label }
        //Si la lista de ingredientes está vacía o si hay algun nombre vacio
        if (adapter.dataSet.isEmpty() || hasEmptyName || hasEmptyAmount  || ingredientsList.distinctBy { it.label }.size != ingredientsNamesList.size ) {
            Toast.makeText(
                this,
                "Complete the ingredients",
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        else if (time.isEmpty()) {
            binding.timeEditEditText2.error = "Enter preparation's time"
            return false
        }
        else if (time.toDouble() < 1) {
            binding.timeEditEditText2.error = "You can't use a preparation's time that is less than 1"
            return false
        }
        else if (description.isEmpty()) {
            binding.editDescriptionEditText.error = "Enter the description of dish"
            return false
        } else
            return true
    }

    /**
     * Builds a fresh Retrofit client on RetrofitHelper.baseUrl with Gson conversion each time it
     * is called.
     */
    internal fun getRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(RetrofitHelper.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    fun updateDish() {
        // A signed-in user is required; the uid becomes the dish's creator id.
        val idUser = auth.currentUser!!.uid
        val name = binding.titleEditDishTextView.text.toString()
        val description = binding.editDescriptionEditText.text.toString()
        val time = binding.timeEditEditText2.text.toString()
        val ingredientsDataNutrients = arrayListOf<IngredientDish>()
        val date = Date()
        val adapter = (binding.ingredientsRecyclerView.adapter as IngredientsRVAdapter)
        val ingredientsNamesList = adapter.dataSet.map { it.name }
        val measuresList = adapter.dataSet.map { it.measure }
        val ingredientsAmountList = adapter.dataSet.map { it.amount }
        // One food per row, in row order; validarCampos has checked that each name was found.
        val ingredientsList = ingredientsNamesList.map { name -> auxiliarListIngredients.first { it.label == name } }
        // The three lists are joined by position. Example: rows ("rice", 100.0, "g") and ("milk",
        // null, "ml") give Ingredient(100.0, rice, "g") and Ingredient(0.0, milk, "ml"); a missing
        // measure falls back to "g".
        val ingredientsFinal = ingredientsList.zip(measuresList).zip(ingredientsAmountList).map { Ingredient(amount = it.second?: 0.0,data =  it.first.first,measure = it.first.second?:"g") }

        CoroutineScope(Dispatchers.IO).launch {
            // Pide los nutrientes de cada ingrediente a la API
            for (ingredient in ingredientsFinal) {
                // Only "g" maps to "Gram"; every other measure is sent and stored as "Milliliter",
                // which setup later shows again as "ml".
                val measure = if (ingredient.measure!="g") "Milliliter" else "Gram"
                val service = getRetrofit().create(APIService::class.java)
                val ingredientRequest =
                    IngredientRequest(
                        ingredients = arrayOf(
                            NutrientsRequest(
                                quantity = ingredient.amount,
                                measureURI =  measure,
                                foodId = ingredient.data.foodId
                            )
                        )
                    )
                val call =
                    service.postNutrients(
                        appId = "YOUR_APP_ID",
                        appKey = "YOUR_APP_KEY",
                        ingredientRequest
                    )



                val response = try {
                    // execute() blocks for the answer, which is allowed because this loop runs on
                    // the IO dispatcher.
                    call.execute().body()
                } catch (e: IOException) {
                    // No answer from the API: the user is told and nothing is saved
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@EditDishActivity, "Error getting the nutrients", Toast.LENGTH_SHORT).show()
                    }
                    return@launch
                }
                // A null body leaves this ingredient out of the saved list and the loop goes on
                // with the next one.
                if (response != null) {
                    ingredientsDataNutrients.add(
                        IngredientDish(
                            measure = measure,
                            amount = ingredient.amount,
                            data =  DataIngredient(
                                foodId = ingredient.data.foodId,
                                label = ingredient.data.label,
                                nutrients = response.totalNutrients,
                                image = ingredient.data.image?:""
                            )
                        )
                    )

                }

            }
        // This branch runs only after the loop ends, so ingredientsDataNutrients already holds
        // every answer that came back.
        if (estadoFoto == 1) {
            ImageManager.uploadImageEdit(name,this@EditDishActivity,imageUri,"dish")
            { url ->
                storageReference = FirebaseStorage.getInstance()
                    .getReference("Users/${auth.currentUser!!.uid}/${binding.titleEditDishTextView.text}.png")
                storageReference.putFile(imageUri!!)
                    .addOnSuccessListener {
                        Toast.makeText(this@EditDishActivity, "Image uploaded", Toast.LENGTH_SHORT)
                            .show()

                        val dishToSave = Dish(
                            idDish = objeto.idDish,
                            idCreator = idUser,
                            name = name,
                            description = description,
                            image = url?.toString(),
                            time = time,
                            ingredients = ingredientsDataNutrients,
                            date = date
                        )
                        saveDish(dishToSave)

                    }
                    .addOnFailureListener {
                        // On a failed upload nothing is saved and the screen stays open.
                        Toast.makeText(this@EditDishActivity, "Error uploading the image", Toast.LENGTH_SHORT).show()
                    }
            }
        } else if (estadoFoto == 0) { //no se ha  modificado la imagen

            // The image url the dish already had is kept unchanged.
            val dishToSave = Dish(
                idDish = objeto.idDish,
                idCreator = idUser,
                name = name,
                description = description,
                image = objeto.image,
                time = time,
                ingredients = ingredientsDataNutrients,
                date = date
            )
            saveDish(dishToSave)

        } else if (estadoFoto == 2) { //se ha borrado la imagen

            val dishToSave = Dish(
                idDish = objeto.idDish,
                idCreator = idUser,
                name = name,
                description =  description,
                image = null,
                time = time,
                ingredients =  ingredientsDataNutrients,
                date =   date
            )
            saveDish(dishToSave)
        }
    }

    }

    fun saveDish(dish: Dish) {
        // The document key is the dish id, and merge writes the fields of this Dish while leaving
        // other fields already stored in the document untouched.
        dbFirestore.collection("Dishes").document(dish.idDish).set( dish,SetOptions.merge())
            .addOnSuccessListener { documentReference ->
                Log.d("ADD dish", "DocumentSnapshot added with ID: $documentReference")
                // The screen closes only after the dish write succeeds; on a failure it stays
                // open. An edit adds no dish, so the user's count stays as it is.
                Toast.makeText(this, "Your dish was saved", Toast.LENGTH_SHORT).show()
                finish()
            }
            .addOnFailureListener { e ->
                Log.w("ADD dish", "Error adding document", e)

            }
    }
}
