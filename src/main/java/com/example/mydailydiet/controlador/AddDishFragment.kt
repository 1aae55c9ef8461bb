/*
 * Builds a form for a new dish: a name, a preparation time, a description, an optional picked
 * image and a growing list of ingredient rows. Each row's name must match a food found by the
 * ingredient search. On save, validarCampos gates addDish, which asks a nutrient API once per row
 * on the IO dispatcher. Back on the main thread it uploads the image, writes a new Dishes document
 * and increments numDishes on the user's document. onAddCompleted is called only when all of that
 * has succeeded. listIngredients is the list handed to IngredientsRVAdapter and the same list read
 * back on save.
 */
package com.example.mydailydiet.controlador

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.mydailydiet.controlador.viewmodels.IngredientData
import com.example.mydailydiet.databinding.FragmentAddDishBinding
import com.example.mydailydiet.model.ImageManager
import com.example.mydailydiet.model.RetrofitHelper
import com.example.mydailydiet.model.domain.DataIngredient
import com.example.mydailydiet.model.domain.Dish
import com.example.mydailydiet.model.domain.IngredientDish
import com.example.mydailydiet.model.openGallery
import com.example.mydailydiet.model.requests.IngredientRequest
import com.example.mydailydiet.model.requests.NutrientsRequest
import com.example.mydailydiet.model.responses.FoodInfoResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Date

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

//Global vars
val ingredientTextChangedListeners: MutableList<TextWatcher> = mutableListOf()
/**
 * Every food the ingredient searches returned; the forms look up the foodId of a picked name here.
 */
val auxiliarListIngredients: MutableList<FoodInfoResponse> = mutableListOf()

/**
 * onAddCompleted is called once the dish and the user's dish count have both been saved.
 */
class AddDishFragment(val onAddCompleted: () -> Unit) : Fragment() {

    private lateinit var binding: FragmentAddDishBinding
    private lateinit var dbFirestore: FirebaseFirestore
    // Null until an OK activity result carries a URI, and reset to null by the delete button;
    // addDish passes it to ImageManager.uploadImage as it stands.
    private var imageUri: Uri? = null
    // Starts with one blank row, so the form opens with a row to fill; the add button appends
    // more, and nothing in this fragment removes rows.
    private val listIngredients = mutableListOf(IngredientData())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddDishBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    private fun setUp() {
        // auth and dbFirestore are set here, before any button can reach addDish, which reads
        // both.
        auth = FirebaseAuth.getInstance()
        dbFirestore = FirebaseFirestore.getInstance()

        binding.ingredientsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets this same list object, so the rows it shows are the rows validarCampos
        // and addDish read.
        binding.ingredientsRecyclerView.adapter = IngredientsRVAdapter(listIngredients)

        binding.addIngredient.setOnClickListener {
            listIngredients.add(IngredientData())
            // Popups are switched off while the rows rebind for the new blank row; the rebind runs
            // in the next layout pass, before posted work.
            IngredientsRVAdapter.ViewHolder.allowpopup = false
            binding.ingredientsRecyclerView.adapter?.notifyDataSetChanged()
            binding.ingredientsRecyclerView.post { IngredientsRVAdapter.ViewHolder.allowpopup = true }
        }
        binding.uploadImageView.setOnClickListener {
            openGallery()
        }
        binding.deleteImageView.setOnClickListener {
            // Clearing imageUri as well keeps a deleted image from being uploaded on save.
            ImageManager.deleteImage(binding.dishImageView, "dish", requireContext())
            imageUri = null
        }
        binding.addDishButton.setOnClickListener {
            // addDish relies on every check in validarCampos having passed: it looks each row's
            // food up with first and unwraps amount with !!.
            if (validarCampos()) addDish()
        }
    }

    /**
     * Every ingredient row needs a name picked from the search, so its food is known, and an
     * amount.
     */
    private fun validarCampos(): Boolean {
        val name = binding.dishNameEditText.text.toString()
        val time = binding.timeDishEditText2.text.toString()
        val description = binding.dishDescriptionEditText.text.toString()
        // True if any row lacks an amount or has a name that no search result carries as its exact
        // label. For example, a row reading "rice" counts as unknown unless some food labelled
        // exactly "rice" was returned.
        val unknownIngredient = listIngredients.any { row ->
            row.amount == null || auxiliarListIngredients.none { it.label == row.name }
        }
        // The checks run in order and stop at the first failure, so a tap shows at most one field
        // error or one toast.
        if (name.isEmpty()) {
            binding.dishNameEditText.error = "Enter the name"
        } else if (listIngredients.isEmpty() || unknownIngredient) {
            Toast.makeText(requireContext(), "Complete the ingredients", Toast.LENGTH_SHORT).show()
        } else if (time.isEmpty()) {
            binding.timeDishEditText2.error = "Enter preparation's time"
        } else if (time.toDouble() < 1) {
            binding.timeDishEditText2.error = "You can't use a preparation's time that is less than 1"
        } else if (description.isEmpty()) {
            binding.dishDescriptionEditText.error = "Enter the description of dish"
        } else {
            return true
        }
        return false
    }

    private fun addDish() {
        val name = binding.dishNameEditText.text.toString()
        val description = binding.dishDescriptionEditText.text.toString()
        val time = binding.timeDishEditText2.text.toString()
        // A copy of the list, so rows added while the requests run are not sent.
        val rows = listIngredients.toList()

        // call.execute() blocks, so the nutrients are asked for on the IO dispatcher, one request
        // per ingredient, and the dish is saved once all of them have arrived.
        CoroutineScope(Dispatchers.IO).launch {
            val service = RetrofitHelper.getRetrofit().create(APIService::class.java)
            // Each row's food is the first search result whose label equals the row name;
            // validarCampos already required such a match. mapNotNull drops a row whose response
            // has no body, so the saved dish can hold fewer ingredients than the form showed.
            val ingredientsDataNutrients = rows.mapNotNull { row ->
                val food = auxiliarListIngredients.first { it.label == row.name }
                // Only "ml" maps to Milliliter; any other unit, null included, is sent as Gram.
                val measure = if (row.measure == "ml") "Milliliter" else "Gram"
                val request = IngredientRequest(arrayOf(NutrientsRequest(row.amount!!, measure, food.foodId)))
                val response = try {
                    service.postNutrients(appId = "YOUR_APP_ID", appKey = "YOUR_APP_KEY", request).execute()
                } catch (e: IOException) {
                    // No answer from the API: the user is told and nothing is saved
                    withContext(Dispatchers.Main) {
                        if (isAdded) Toast.makeText(requireContext(), "Error getting the nutrients", Toast.LENGTH_SHORT).show()
                    }
                    // return@launch leaves the whole coroutine, so one failed request stops the
                    // rest and no image is uploaded.
                    return@launch
                }
                response.body()?.let {
                    // The saved ingredient keeps the measure and amount that were sent, plus the
                    // food's id, label and image (empty when null) and the nutrient totals from
                    // the response.
                    IngredientDish(measure, row.amount!!,
                        DataIngredient(food.foodId, food.label, it.totalNutrients, food.image ?: ""))
                }
            }
            // Back on the main thread, because uploadImage is given requireContext and the toast
            // and callback that follow touch the fragment.
            withContext(Dispatchers.Main) {
                ImageManager.uploadImage(name, requireContext(), imageUri, "dish") { uri ->
                    val docRef = dbFirestore.collection("Dishes").document()
                    // The new document's id is created before the write, so the Dish stores its
                    // own id along with the creator uid, the image URL (empty when none) and the
                    // creation time.
                    val dish = Dish(docRef.id, auth.currentUser!!.uid, name, description,
                        uri?.toString() ?: "", time, ingredientsDataNutrients, Date())
                    docRef.set(dish).addOnSuccessListener {
                        // The count is read first and then written back plus one. A user document
                        // without numDishes counts as 0, so the first dish stores 1; the stored
                        // value is parsed from its text.
                        val userRef = dbFirestore.collection("Users").document(auth.currentUser!!.uid)
                        userRef.get().addOnSuccessListener { document ->
                            val numDishes = (document.data?.get("numDishes")?.toString()?.toInt() ?: 0) + 1
                            userRef.update("numDishes", numDishes).addOnSuccessListener {
                                Toast.makeText(requireContext(), "Your dish was saved", Toast.LENGTH_SHORT).show()
                                // Reached only after the dish write, the user read and the count
                                // update have all succeeded; each earlier failure is only logged.
                                onAddCompleted()
                            }.addOnFailureListener { e -> Log.w("User", "Error updating user info ", e) }
                        }.addOnFailureListener { e -> Log.w("User", "Error in get user", e) }
                    }.addOnFailureListener { e -> Log.w("ADD dish", "Error adding document", e) }
                }
            }
        }
    }

    /**
     * Only resultCode is checked; the picked image is uploaded when the dish is saved.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            imageUri = data?.data
            binding.dishImageView.setImageURI(imageUri)
        }
    }
}
