/*
 * Lets the user edit a saved menu: it fills the form from the Menu passed in the intent, suggests
 * dishes for each course, and writes the edited menu back to Firestore. Each of the three course
 * fields has a text watcher. Once three or more characters are typed, the watcher rebinds that
 * field's adapter and delays two searches by 500 ms each: a recipe search on one timer and a read
 * of the Dishes collection on another. Found recipes are kept per course in auxiliarList,
 * auxiliarList2 and auxiliarList3, and updateMenu accepts a course only if its text matches a
 * title in that list. The save runs inside the image upload callback, so the image URL is known
 * before the document is written.
 */
package com.example.mydailydiet.controlador

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.mydailydiet.model.RetrofitHelper
import com.example.mydailydiet.R
import com.example.mydailydiet.controlador.viewmodels.CardDishData
import com.example.mydailydiet.controlador.viewmodels.RecipeData
import com.example.mydailydiet.databinding.ActivityEditMenuBinding
import com.example.mydailydiet.model.CalculatorNutrients
import com.example.mydailydiet.model.ImageManager
import com.example.mydailydiet.model.domain.Dish
import com.example.mydailydiet.model.domain.Menu
import com.example.mydailydiet.model.responses.NutrientsResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule

class EditMenuActivity : AppCompatActivity(){

    lateinit var binding: ActivityEditMenuBinding
    /**
     * The menu being edited. It is set once in setup from the intent and read again in updateMenu
     * for its document id and its current image.
     */
    private lateinit var objeto: Menu
    /**
     * Set only by a successful picker result and cleared by the delete button; null means there is
     * no new image to upload.
     */
    private var imageUri: Uri? = null
    private lateinit var storageReference: StorageReference
    private lateinit var auth: FirebaseAuth
    lateinit var dbFirestore: FirebaseFirestore
    lateinit var firstAdapter: ArrayAdapter<String>
    lateinit var secondAdapter: ArrayAdapter<String>
    lateinit var thirdAdapter: ArrayAdapter<String>
    /**
     * Shared by all three watchers, so it holds the text of whichever course field changed last.
     * searchByName reads it when its task runs, not when the task was scheduled.
     */
    var searchQuery = "salad"
    /**
     * Delay timer for recipe searches, shared by the three fields. A cancelled Timer accepts no
     * more tasks, so every reschedule builds a new one.
     */
    var timer = Timer()
    /**
     * Same delay scheme as timer, used for the Dishes collection query.
     */
    var userTimer = Timer()
    /**
     * Suggestion titles per course: list, list2 and list3 back the first, second and third
     * adapters.
     */
    var list: MutableList<String> = mutableListOf()
    var listUser: MutableList<String> = mutableListOf()
    var list2: MutableList<String> = mutableListOf()
    var listUser2: MutableList<String> = mutableListOf()
    var list3: MutableList<String> = mutableListOf()
    var listUser3: MutableList<String> = mutableListOf()
    /**
     * Candidate recipes per course. Entries are unique by title plus recipeId, and updateMenu
     * takes from here the dish whose title equals the field's text.
     */
    var auxiliarList = mutableListOf<RecipeData>()
    var auxiliarList2 = mutableListOf<RecipeData>()
    var auxiliarList3 = mutableListOf<RecipeData>()
    /**
     * Emptied before each Dishes query runs.
     */
    var cardsUserMenus = mutableListOf<CardDishData>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditMenuBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setup()
    }

    fun setup(){

        auth = FirebaseAuth.getInstance()
        storageReference = FirebaseStorage.getInstance().reference
        dbFirestore = FirebaseFirestore.getInstance()
        binding.arrowImageView.setOnClickListener { finish() }

        // Requires a Menu parcel under the "edit" key; if it is absent the non-null assertion
        // throws and the screen cannot open.
        objeto = intent.getParcelableExtra<Menu>("edit")!!

        binding.titleEditMenuTextView.setText(objeto.name)
        binding.menuDescriptionEditText.setText(objeto.description)
            // A null or empty image URL shows the bundled placeholder instead of loading through
            // Picasso.
            if(objeto.image.isNullOrEmpty()){
                binding.menuImageView.setImageResource(R.drawable.empty_menu)
            }
            else{
                Picasso.get().load(objeto.image).into(binding.menuImageView)
            }


        val firstDishAutoTextView = binding.firstDishAutoTextView
        val secondDishAutoTextView = binding.secondDishAutoTextView
        val thirdDishAutoTextView = binding.thirdDishAutoTextView
        val firstDishEmptyTextView = binding.firstDishEmptyTextView
        val secondDishEmptyTextView = binding.secondDishEmptyTextView
        val thirdDishEmptyTextView = binding.thirdDishEmptyTextView

        // Clearing a field leaves fewer than three characters, so the watcher starts no search.
        firstDishEmptyTextView.setOnClickListener { firstDishAutoTextView.setText("") }
        secondDishEmptyTextView.setOnClickListener { secondDishAutoTextView.setText("") }
        thirdDishEmptyTextView.setOnClickListener { thirdDishAutoTextView.setText("") }



        // The current titles are filled in before the watchers are attached, so this initial text
        // launches no searches.
        firstDishAutoTextView.setText(objeto.firstCourse.title)
        secondDishAutoTextView.setText(objeto.secondCourse.title)
        thirdDishAutoTextView.setText(objeto.dessert.title)
        // Seeding each candidate list with the stored course lets updateMenu match the title
        // already in the field, so a menu can be saved without retyping every dish.
        auxiliarList.add(objeto.firstCourse)
        auxiliarList2.add(objeto.secondCourse)
        auxiliarList3.add(objeto.dessert)

        // Choosing a suggestion rewrites the field's text, which fires the watcher and schedules
        // new searches. Cancelling both timers here stops those searches, and the dropdown is
        // closed.
        firstDishAutoTextView.setOnItemClickListener { _, _, _, _ ->
            timer.cancel()
            userTimer.cancel()
            binding.firstDishAutoTextView.dismissDropDown()
        }

        secondDishAutoTextView.setOnItemClickListener { _, _, _, _ ->
            timer.cancel()
            userTimer.cancel()
            binding.secondDishAutoTextView.dismissDropDown()
        }

        thirdDishAutoTextView.setOnItemClickListener { _, _, _, _ ->
            timer.cancel()
            userTimer.cancel()
            binding.thirdDishAutoTextView.dismissDropDown()
        }

        val firstDishTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                searchQuery = firstDishAutoTextView.text.toString()
                // Three characters is the minimum: "sal" starts a search, "sa" does not.
                if (searchQuery.length > 2) {
                    // A fresh adapter is bound on every qualifying change. The search results later
                    // put one with the own dishes and the recipes in its place.
                    firstAdapter = ArrayAdapter(this@EditMenuActivity, android.R.layout.simple_list_item_1, list)
                    binding.firstDishAutoTextView.setAdapter(firstAdapter)
                    timer.cancel()
                    timer = Timer()
                    // Each keystroke cancels the pending task first, so only the last change
                    // within 500 ms runs a search. For example, typing "sala" and then "salad" 300
                    // ms apart queries only "salad".
                    timer.schedule(500) { CoroutineScope(Dispatchers.IO).launch { searchRecipesByName("first") } }
                    // The Dishes query keeps its own 500 ms delay inside searchUserDishes.
                    searchUserDishes("first")
                }
            }
        }

        val secondDishTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                searchQuery = secondDishAutoTextView.text.toString()
                if (searchQuery.length > 2) {
                    secondAdapter = ArrayAdapter(this@EditMenuActivity, android.R.layout.simple_list_item_1, list2)
                    binding.secondDishAutoTextView.setAdapter(secondAdapter)
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(500) { CoroutineScope(Dispatchers.IO).launch { searchRecipesByName("second") } }
                    searchUserDishes("second")
                }
            }
        }

        val thirdDishTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                searchQuery = thirdDishAutoTextView.text.toString()
                if (searchQuery.length > 2) {
                    thirdAdapter = ArrayAdapter(this@EditMenuActivity, android.R.layout.simple_list_item_1, list3)
                    binding.thirdDishAutoTextView.setAdapter(thirdAdapter)
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(500) { CoroutineScope(Dispatchers.IO).launch { searchRecipesByName("third") } }
                    searchUserDishes("third")
                }
            }
        }

// Asociar los TextWatcher a sus respectivos EditText
        firstDishAutoTextView.addTextChangedListener(firstDishTextWatcher)
        // The watcher is also recorded in dishesTextChangedListeners, in the same first, second,
        // third order as the fields.
        dishesTextChangedListeners.add(firstDishTextWatcher)
        secondDishAutoTextView.addTextChangedListener(secondDishTextWatcher)
        dishesTextChangedListeners.add(secondDishTextWatcher)
        thirdDishAutoTextView.addTextChangedListener(thirdDishTextWatcher)
        dishesTextChangedListeners.add(thirdDishTextWatcher)
        binding.deleteMenuImageView.setOnClickListener {
            // Clearing objeto.image as well means a later save with no new pick writes an empty
            // image, because updateMenu falls back to objeto.image.
            ImageManager.deleteImage(binding.menuImageView, "menu", this)
            // The picked image is dropped and the menu is saved without one.
            imageUri = null
            objeto.image = ""
        }
        binding.uploadMenuImageView.setOnClickListener {
            // Request code 1000 opens the gallery picker; the chosen image arrives in
            // onActivityResult.
            startActivityForResult(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1000)
        }
        binding.editMenuButton.setOnClickListener { updateMenu() }

    }

    /**
     * Delays a recipe search by 500 ms on the shared timer. It then fetches recipes for
     * searchQuery on the IO dispatcher, records new ones in the candidate list for the course, and
     * refills that course's adapter on the main thread. tipo "first" and "second" select those
     * courses, and any other value selects the third.
     */
    fun searchByName(tipo: String){
        timer.cancel()
        timer = Timer()
        val timerTask = object : TimerTask(){
            override fun run() {

                CoroutineScope(Dispatchers.IO).launch{
                    // list is replaced with a new empty list here and is given the new titles
                    // again on the main thread.
                    list = mutableListOf()
                    val apiService = RetrofitInstance.getRetrofit("YOUR_APP_ID","YOUR_APP_KEY","user")
                        .create(RecipesAPIService::class.java)
                    val response = try {
                        apiService.getRecipes(searchQuery)
                    } catch (e: IOException) {
                        // Offline or no answer: no recipes are offered this time
                        Log.i("Error", "Error", e)
                        return@launch
                    } catch (e: HttpException) {
                        Log.i("Error", "Error", e)
                        return@launch
                    }
                    // A null hits list gives no titles. A null hit turns into a default
                    // RecipeData, whose title is still offered.
                    val recipeList = response.hits?.map { hit ->
                        val recipe = hit?.recipe ?: RecipeData()
                        when (tipo) {
                            "first" -> {
                                // A recipe is added only if no entry has both the same title and
                                // the same recipeId; the title is offered as a suggestion either
                                // way.
                                if (!auxiliarList.any { it.title == recipe.title && it.recipeId == recipe.recipeId }) {
                                    auxiliarList.add(recipe)
                                }
                                recipe.title
                            }
                            "second" -> {
                                if (!auxiliarList2.any { it.title == recipe.title && it.recipeId == recipe.recipeId }) {
                                    auxiliarList2.add(recipe)
                                }
                                recipe.title
                            }
                            else -> {
                                if (!auxiliarList3.any { it.title == recipe.title && it.recipeId == recipe.recipeId }) {
                                    auxiliarList3.add(recipe)
                                }
                                recipe.title
                            }

                        }

                    } ?: emptyList()
                    // Adapter changes must happen on the main thread, hence the switch from IO.
                    withContext(Dispatchers.Main){
                        when (tipo) {
                            "first" -> {
                                list = recipeList.toMutableList()
                                // The adapter is cleared and refilled, then filtered against the
                                // field's current text, so only matching titles show even if the
                                // user kept typing during the request.
                                firstAdapter.clear()
                                firstAdapter.addAll(list)
                                firstAdapter.filter.filter(binding.firstDishAutoTextView.text.toString(), null)
                            }
                            "second" -> {
                                list2 = recipeList.toMutableList()
                                secondAdapter.clear()
                                secondAdapter.addAll(list2)
                                secondAdapter.filter.filter(binding.secondDishAutoTextView.text.toString(), null)
                            }
                            else -> {
                                list3 = recipeList.toMutableList()
                                thirdAdapter.clear()
                                thirdAdapter.addAll(list3)
                                thirdAdapter.filter.filter(binding.thirdDishAutoTextView.text.toString(), null)
                            }
                        }
                    }
                }
            }
        }

        timer.schedule(timerTask, 500)
    }


    /**
     * Builds a Retrofit client on RetrofitHelper.baseUrl with Gson conversion.
     */
    private fun getRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(RetrofitHelper.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Reads the whole Dishes collection 500 ms after the last call and passes the snapshot to
     * SearchUserDishesHandler together with the course tag. Failures go to
     * UserDishesFailureListener.
     */
    fun searchUserDishes(tipo: String){
        userTimer.cancel()
        userTimer = Timer()
        val userTimerTask = object : TimerTask(){
            override fun run() {

            // The timer task runs on the Timer thread, so the list is cleared there before the
            // query starts.
            cardsUserMenus.clear()
            dbFirestore.collection("Dishes").get()
                .addOnSuccessListener(EditMenuActivityOnSuccessListener {
                    SearchUserDishesHandler(this@EditMenuActivity, tipo)(it as QuerySnapshot)
                })
                .addOnFailureListener(UserDishesFailureListener)
        }}
        //Ajustar este parámetro para una mejor experiencia de usuario
        userTimer.schedule(userTimerTask, 500)
    }


    /**
     * Returns false on an empty description before any title is checked. Otherwise it marks each
     * blank dish field with an error, shows one toast, and returns false if any title is empty.
     */
    fun validarCampos(description:String,first: RecipeData,
                      second: RecipeData, third: RecipeData): Boolean{

        if(!validarDesc(description)) return false
        if(first.title.isEmpty() || second.title.isEmpty() || third.title.isEmpty()){

            if(description.isEmpty()) binding.menuDescriptionEditText.error = "Enter the description"
            if(first.title.isEmpty()) binding.firstDishAutoTextView.error = "Enter the first dish"
            if(second.title.isEmpty()) binding.secondDishAutoTextView.error = "Enter the second dish"
            if(third.title.isEmpty()) binding.thirdDishAutoTextView.error = "Enter the third dish"
            Toast.makeText(this, "Complete the fields", Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    /**
     * Returns true for any non-empty description. An empty one gets a field error and a toast, and
     * the method returns false.
     */
    fun validarDesc(description:String): Boolean{
        if(description.isEmpty()) {
            binding.menuDescriptionEditText.error = "Enter the description"
        }else{
            return true
        }
        Toast.makeText(this, "Complete the fields", Toast.LENGTH_SHORT).show()
        return false
    }

    /**
     * Collects the form and resolves each course by exact, case-sensitive title match in its
     * candidate list, taking the first match. If all three resolve and validate, it computes the
     * menu nutrients, uploads the image if one was picked, and overwrites the menu document.
     */
    fun updateMenu(){

        var name = binding.titleEditMenuTextView.text.toString()
        var description = binding.menuDescriptionEditText.text.toString()
        var firstDishSelected = binding.firstDishAutoTextView.text.toString()
        var secondDishSelected = binding.secondDishAutoTextView.text.toString()
        var thirdDishSelected = binding.thirdDishAutoTextView.text.toString()
        // Text that matches no candidate gives null; for example "caesar salad" does not match a
        // stored "Caesar salad".
        val firstDish: RecipeData? = auxiliarList.filter { it.title==firstDishSelected }.getOrNull(0)
        val secondDish: RecipeData? = auxiliarList2.filter { it.title==secondDishSelected }.getOrNull(0)
        val thirdDish: RecipeData? = auxiliarList3.filter { it.title==thirdDishSelected }.getOrNull(0)

        if( firstDish!=null && secondDish!=null && thirdDish!=null){
            if(validarCampos(description,firstDish,secondDish,thirdDish)){

                // Nutrients are computed from the three chosen dishes before the upload, and the
                // callback captures the result.
                var menuNutrients: NutrientsResponse? = CalculatorNutrients.calcularTotalNutrientsMenu(mutableListOf(firstDish,secondDish,thirdDish))

                // The save happens inside the upload callback. When the callback receives null,
                // the menu keeps its stored image.
                ImageManager.uploadImageEdit(name,this, imageUri, "menu") { uri ->


                    val dbMenu = dbFirestore.collection("Menus").document(objeto.idMenu)
                    // Requires a signed-in user; the non-null assertion throws otherwise.
                    val userId = com.example.mydailydiet.controlador.auth.currentUser!!.uid
                    val menu2: Menu
                    if(uri != null){
                        // Each course is copied into a new RecipeData with the same five fields,
                        // and the menu is stamped with the current date.
                        menu2 = Menu(dbMenu.id, userId, name, description, uri.toString(), RecipeData(firstDish.recipeId,firstDish.title,
                            firstDish.tipo,firstDish.yield, firstDish.nutrients),RecipeData(secondDish.recipeId,secondDish.title,secondDish.tipo,
                            secondDish.yield,secondDish.nutrients),RecipeData(thirdDish.recipeId,thirdDish.title,thirdDish.tipo,thirdDish.yield,thirdDish.nutrients), menuNutrients, Date())
                    }
                    else{
                        // Keeps objeto.image, which is empty if the delete button was pressed.
                        menu2 = Menu(dbMenu.id, userId, name, description, objeto.image, RecipeData(firstDish.recipeId,firstDish.title,
                            firstDish.tipo,firstDish.yield, firstDish.nutrients),RecipeData(secondDish.recipeId,secondDish.title,secondDish.tipo,
                            secondDish.yield,secondDish.nutrients),RecipeData(thirdDish.recipeId,thirdDish.title,thirdDish.tipo,thirdDish.yield,thirdDish.nutrients), menuNutrients, Date())
                    }
                    // set replaces the whole document with id objeto.idMenu. UpdateMenuHandler
                    // handles success, and a failure is only logged.
                    dbMenu.set(menu2)
                        .addOnSuccessListener(UpdateMenuHandler(this))
                        .addOnFailureListener { e -> Log.w("ADD menu", "Error adding document", e) }
                }

            }
        }else{
            // Only empty fields get an error mark. A field whose text matches no candidate shows
            // just this toast.
            Toast.makeText(this, "Complete the fields", Toast.LENGTH_SHORT).show()
            if(binding.firstDishAutoTextView.text.isEmpty()) binding.firstDishAutoTextView.error = "Enter the first dish"
            if(binding.secondDishAutoTextView.text.isEmpty()) binding.secondDishAutoTextView.error = "Enter the second dish"
            if(binding.thirdDishAutoTextView.text.isEmpty()) binding.thirdDishAutoTextView.error = "Enter the third dish"

        }
    }

    /**
     * Only the gallery pick with request code 1000 is started here, and any OK result is taken as
     * the chosen image and previewed at once. Cancelling the picker keeps the earlier choice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(resultCode == RESULT_OK){
            imageUri = data?.data
            binding.menuImageView.setImageURI(imageUri)
        }



    }

    // Searches still pending when the screen goes run no more
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        userTimer.cancel()
    }

}
