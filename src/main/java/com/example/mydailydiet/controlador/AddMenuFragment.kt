/*
 * Builds a form for a new menu of three courses, each picked in an autocomplete field that
 * suggests the user's own dishes and Edamam recipes. Typing three or more characters in a field
 * schedules searchCourses on the shared timer. On the IO dispatcher it collects matching titles
 * for the dropdown and RecipeData candidates into that field's list in auxiliarLists. addMenu
 * resolves each field's text against its list and totals the three courses' nutrients. It then
 * uploads the optional image, writes a new Menus document and increments numMenus on the user's
 * document before calling onAddCompleted.
 */
package com.example.mydailydiet.controlador

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.example.mydailydiet.controlador.viewmodels.RecipeData
import com.example.mydailydiet.databinding.FragmentAddMenuBinding
import com.example.mydailydiet.model.CalculatorNutrients
import com.example.mydailydiet.model.ImageManager
import com.example.mydailydiet.model.RetrofitHelper
import com.example.mydailydiet.model.domain.Dish
import com.example.mydailydiet.model.domain.Menu
import com.example.mydailydiet.model.openGallery
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse
import java.io.IOException
import java.util.Date
import java.util.Timer
import java.util.TimerTask

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

//Global vars
val dishesTextChangedListeners: MutableList<TextWatcher> = mutableListOf()

/**
 * onAddCompleted is called once the menu and the user's menu count have both been saved.
 */
class AddMenuFragment(val onAddCompleted: () -> Unit) : Fragment() {

    private lateinit var binding: FragmentAddMenuBinding
    private lateinit var dbFirestore: FirebaseFirestore
    // Set only by an OK activity result and cleared by the delete button; addMenu passes it as it
    // stands to uploadImage.
    private var imageUri: Uri? = null

    /**
     * Shared by the three course fields, so typing in one cancels a search still pending for
     * another.
     */
    var timer = Timer()

    /**
     * The candidate courses of each field, own dishes and Edamam recipes; addMenu resolves the
     * picked title against them.
     */
    val auxiliarLists = listOf(mutableListOf<RecipeData>(), mutableListOf<RecipeData>(), mutableListOf<RecipeData>())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    // Returns the three course fields in order. Index i here lines up with auxiliarLists[i], with
    // the error texts in addMenu and with the clear buttons in setUp.
    private fun courseFields() =
        listOf(binding.firstDishAutoTextView, binding.secondDishAutoTextView, binding.thirdDishAutoTextView)

    private fun setUp() {
        // auth and dbFirestore are set before any search or save can read them.
        auth = FirebaseAuth.getInstance()
        dbFirestore = FirebaseFirestore.getInstance()

        // Must stay in the same order as courseFields, since each clear button is paired with its
        // field by index.
        val emptyViews = listOf(binding.firstEmptyTextView, binding.secondEmptyTextView, binding.thirdEmptyTextView)
        courseFields().forEachIndexed { i, field ->
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Searches start at three characters, as on the menu edit screen.
                    if (field.text.length > 2) searchCourses(field, auxiliarLists[i])
                }
            }
            field.addTextChangedListener(textWatcher)
            // Each watcher is also kept in dishesTextChangedListeners, the package-level list
            // declared in this file.
            dishesTextChangedListeners.add(textWatcher)
            // Picking a suggestion rewrites the text; the search that starts is dropped.
            field.setOnItemClickListener { _, _, _, _ ->
                timer.cancel()
                // The timer is shared, so this cancel also drops a search pending for another
                // field.
                field.dismissDropDown()
            }
            // Clearing the text fires the watcher, but empty text is below the three-character
            // threshold, so no search starts.
            emptyViews[i].setOnClickListener { field.setText("") }
        }

        binding.uploadMenuImageView.setOnClickListener {
            openGallery()
        }
        binding.deleteMenuImageView.setOnClickListener {
            ImageManager.deleteImage(binding.menuImageView, "menu", requireContext())
            imageUri = null
        }
        binding.addMenuButton.setOnClickListener {
            // addMenu does its own checks before anything is uploaded.
            addMenu()
        }
    }

    /**
     * Debounced by 500 ms. The user's own dishes whose name contains the text come first, then the
     * Edamam recipes for it.
     */
    fun searchCourses(field: AutoCompleteTextView, candidates: MutableList<RecipeData>) {
        // The query is captured now, so the search uses the text as it was at this call even if
        // the field changes during the 500 ms wait.
        val query = field.text.toString()
        // A cancelled Timer accepts no new tasks, so a fresh one replaces it.
        timer.cancel()
        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Tasks.await blocks its thread until Firestore answers, so the search runs on the
                // IO dispatcher.
                CoroutineScope(Dispatchers.IO).launch {
                    // titles is new for each search, but candidates keeps growing across searches,
                    // so addMenu can resolve any title an earlier search offered, taking the first
                    // entry with it.
                    val titles = mutableListOf<String>()
                    // Every dish is fetched and filtered on the device, keeping those whose
                    // idCreator equals the signed-in user's uid and whose name contains the query
                    // in any letter case.
                    for (document in Tasks.await(dbFirestore.collection("Dishes").get())) {
                        val dish = document.toObject(Dish::class.java)
                        if (dish.idCreator == auth.currentUser?.uid && dish.name.lowercase().contains(query.lowercase())) {
                            titles.add(dish.name)
                            // Own dishes get the type "user" and a yield of 1, with nutrients
                            // computed from their ingredients.
                            candidates.add(RecipeData(dish.idDish, dish.name, "user", 1,
                                CalculatorNutrients.calculateDishNutrients(dish.ingredients)))
                        }
                    }
                    val service = RetrofitHelper.getRetrofit().create(APIService::class.java)
                    // Offline or with no answer only the own dishes are offered
                    val result = try {
                        service.getRecipe("public", "YOUR_APP_ID", "YOUR_APP_KEY", query).awaitResponse()
                    } catch (e: IOException) {
                        null
                    }
                    // orEmpty turns a failed call, a missing body or missing hits into an empty
                    // loop, so only the own dishes remain.
                    for (receta in result?.body()?.hits.orEmpty()) {
                        titles.add(receta.recipe.label)
                        // The id kept is the part of the recipe uri after "edamam.owl#", and the
                        // type is "api" with the recipe's own yield and totals.
                        candidates.add(RecipeData(receta.recipe.uri.split("edamam.owl#")[1], receta.recipe.label,
                            "api", receta.recipe.yield, receta.recipe.totalNutrients))
                    }
                    // Back on the main thread to touch the field; the isAdded check skips the
                    // update if the fragment was removed during the search.
                    withContext(Dispatchers.Main) {
                        if (isAdded && titles.isNotEmpty()) {
                            // The dropdown changes only when something matched, so an empty search
                            // leaves the previous suggestions.
                            field.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, titles))
                            field.showDropDown()
                        }
                    }
                }
            }
        }, 500)
    }

    private fun addMenu() {
        val name = binding.menuNameEditText.text.toString()
        val description = binding.menuDescriptionEditText.text.toString()
        // The text of each field must be the title of a course its searches offered.
        val courses = courseFields().mapIndexed { i, field ->
            auxiliarLists[i].firstOrNull { it.title == field.text.toString() }
        }
        // A course is null when its text equals no title in its list, for example a name typed by
        // hand that no search offered; each such field gets its own error.
        if (name.isEmpty() || description.isEmpty() || courses.contains(null)) {
            if (name.isEmpty()) binding.menuNameEditText.error = "Enter the name"
            if (description.isEmpty()) binding.menuDescriptionEditText.error = "Enter the description"
            val errors = listOf("Enter the first dish", "Enter the second dish", "Enter the third dish")
            courseFields().forEachIndexed { i, field -> if (courses[i] == null) field.error = errors[i] }
            Toast.makeText(requireContext(), "Complete the fields", Toast.LENGTH_SHORT).show()
            return
        }
        // After the check, all three are non-null, so filterNotNull keeps exactly three and the
        // destructuring holds.
        val (first, second, third) = courses.filterNotNull()
        // The totals are computed before the upload so the Menu is complete when it is written.
        val menuNutrients = CalculatorNutrients.calcularTotalNutrientsMenu(mutableListOf(first, second, third))

        ImageManager.uploadImage(name, requireContext(), imageUri, "menu") { uri ->
            val docRef = dbFirestore.collection("Menus").document()
            // The Menu stores the three RecipeData courses themselves next to the totals, with an
            // empty image string when the upload gave no URI.
            val menu = Menu(docRef.id, auth.currentUser!!.uid, name, description, uri?.toString() ?: "",
                first, second, third, menuNutrients, Date())
            // The new document's id was created before the write, so the menu stores its own id;
            // AddMenuFragmentOnSuccessListener wraps the lambda that continues on success.
            docRef.set(menu).addOnSuccessListener(AddMenuFragmentOnSuccessListener {
                val userRef = dbFirestore.collection("Users").document(auth.currentUser!!.uid)
                userRef.get().addOnSuccessListener { document ->
                    val numMenus = (document.data?.get("numMenus")?.toString()?.toInt() ?: 0) + 1
                    // The count is read and then written back plus one; a user document without
                    // numMenus counts as 0, so the first menu stores 1.
                    userRef.update("numMenus", numMenus).addOnSuccessListener {
                        Toast.makeText(requireContext(), "Your menu was saved", Toast.LENGTH_SHORT).show()
                        // Reached only after every write succeeded; each failure is only logged.
                        onAddCompleted()
                    }.addOnFailureListener { e -> Log.w("User", "Error updating user info ", e) }
                }.addOnFailureListener { e -> Log.w("User", "Error in get user", e) }
            }).addOnFailureListener { e -> Log.w("ADD menu", "Error adding document", e) }
        }
    }

    /**
     * Only resultCode is checked; the picked image is uploaded when the menu is saved.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            imageUri = data?.data
            binding.menuImageView.setImageURI(imageUri)
        }
    }
}
