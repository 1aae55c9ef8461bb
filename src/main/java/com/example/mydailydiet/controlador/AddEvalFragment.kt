/*
 * Builds a form that evaluates a saved menu against a saved recommendation. Two autocomplete
 * fields search the Menus and Recs collections after a 500 ms pause in typing. They fill their
 * dropdowns with matching names and remember each match's id and name in auxiliarlist and
 * auxiliarlist2. On save, validarCampos requires both texts to be remembered names. addEval then
 * uploads the optional image, evaluateMenu grades the menu's nutrients against the
 * recommendation's ranges, and the Evaluation is written to Evaluations. After that,
 * numEvaluations on the user's document is incremented and onAddCompleted is called.
 */
package com.example.mydailydiet.controlador

import android.app.Activity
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
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.example.mydailydiet.controlador.viewmodels.RecipeData
import com.example.mydailydiet.controlador.viewmodels.RecipeDataForPlans
import com.example.mydailydiet.databinding.FragmentAddEvalBinding
import com.example.mydailydiet.model.CalculatorNutrients
import com.example.mydailydiet.model.ImageManager
import com.example.mydailydiet.model.domain.Evaluation
import com.example.mydailydiet.model.domain.Menu
import com.example.mydailydiet.model.domain.Recommendation
import com.example.mydailydiet.model.openGallery
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class AddEvalFragment(private val onAddCompleted: () -> Unit) : Fragment() {
    /**
     * Set in onCreateView; every listener and search below reaches the views through it.
     */
    lateinit var binding: FragmentAddEvalBinding
    private var param1: String? = null
    private var param2: String? = null

    private lateinit var storageReference: StorageReference
    private var imageUri: Uri? = null

    lateinit var dbFirestore: FirebaseFirestore

    lateinit var menuAdapter: ArrayAdapter<String>
    lateinit var recAdapter: ArrayAdapter<String>
    /**
     * Holds the last text either watcher read; the searches themselves re-read the field text when
     * their results arrive.
     */
    var searchQuery: String = ""

    // Timers
    var userTimerMenu = Timer()
    /**
     * Each field has its own timer, so typing in the menu field does not cancel a pending
     * recommendation search, and the reverse holds too.
     */
    var userTimerRec = Timer()

    // List
    var listMenu = mutableListOf<String>()
    /**
     * The names shown in each dropdown; each search clears its own list when results arrive and
     * refills it from them.
     */
    var listRec = mutableListOf<String>()

    // Auxiliar list
    var auxiliarlist = mutableListOf<RecipeDataForPlans>()
    /**
     * auxiliarlist (menus) and auxiliarlist2 (recommendations) keep the id and name of every match
     * their searches found. They are only appended to, so a name stays valid for validarCampos
     * after the dropdown changes; a repeated search adds the same entry again, and lookups take
     * the first match.
     */
    var auxiliarlist2 = mutableListOf<RecipeDataForPlans>()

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
    ): View {
        binding = FragmentAddEvalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    private fun setUp(){
        // addEval runs validarCampos itself, so the click goes straight to it.
        binding.addEvalButton.setOnClickListener {
            addEval()
        }
        binding.uploadEvalImageView.setOnClickListener {
            openGallery()
        }
        binding.deleteEvalImageView.setOnClickListener{
            // Clearing imageUri too keeps a deleted image from being uploaded on save.
            ImageManager.deleteImage(binding.evalImageView, "eval", requireContext())
            imageUri = null
        }
        // auth and dbFirestore are set here, before any search or save can read them.
        auth = FirebaseAuth.getInstance()
        storageReference = FirebaseStorage.getInstance().getReference()
        dbFirestore = FirebaseFirestore.getInstance()

        val menuAutoTextView = binding.menuEvaluateTextView
        val recAutoTextView = binding.recAutoTextView

        // Picking a suggestion writes its text into the field, which fires the watcher and
        // schedules a fresh search. Cancelling the timer here drops that search, so the dropdown
        // does not reopen over the chosen name.
        menuAutoTextView.setOnItemClickListener { _, _, _, _ ->
            // Stop search menu searches
            userTimerMenu.cancel()
            binding.menuEvaluateTextView.dismissDropDown()
        }

        // Same as the menu field, with the recommendation field's own timer.
        recAutoTextView.setOnItemClickListener { _, _, _, _ ->
            // Stop search rec searches
            userTimerRec.cancel()
            binding.recAutoTextView.dismissDropDown()
        }

        val menuTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                searchQuery =  menuAutoTextView.text.toString()
                // Searches start at three characters: "chi" searches, "ch" does not, and shorter
                // text leaves the last adapter in place.
                if(searchQuery.length>2){
                    // A new adapter over listMenu is set at once; the search replaces it with one
                    // built from the refreshed list when results come.
                    menuAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, listMenu)
                    menuAutoTextView.setAdapter(menuAdapter)
                    // Every keystroke past the threshold calls this, and the debounce inside keeps
                    // only the last call within 500 ms.
                    searchUserMenus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }

        val recTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                searchQuery =  recAutoTextView.text.toString()
                if(searchQuery.length>2){
                    recAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, listRec)
                    recAutoTextView.setAdapter(recAdapter)
                    searchUserRecs()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }

        menuAutoTextView.addTextChangedListener(menuTextWatcher)
        // The watcher is also kept in dishesTextChangedListeners, the package-level list declared
        // alongside AddMenuFragment.
        dishesTextChangedListeners.add(menuTextWatcher)

        recAutoTextView.addTextChangedListener(recTextWatcher)
        // The recommendation watcher goes into the same dishesTextChangedListeners list, not a
        // list of its own.
        dishesTextChangedListeners.add(recTextWatcher)

        val menuEmptyButton = binding.menuEmptyTextView
        val recEmptyButton = binding.recEmptyTextView

        menuEmptyButton.setOnClickListener{
            // Clearing the text fires the watcher, but empty text is below the threshold, so no
            // search starts.
            menuAutoTextView.setText("")
        }

        recEmptyButton.setOnClickListener {
            recAutoTextView.setText("")
        }
    }

    /**
     * Debounces the menu search by 500 ms. Each call cancels the pending timer and schedules on a
     * fresh one, because a cancelled Timer accepts no new tasks, so only the last call within half
     * a second reads Menus. When the task fires it fetches every menu and keeps those whose
     * lowercased name contains the field's lowercased text as it is when the result arrives. A
     * failed read does nothing.
     */
    fun searchUserMenus() {
        // Stop the previous timer before starting a new one
        userTimerMenu.cancel()

        // Create a new timer
        userTimerMenu = Timer()

        // Schedule a new task to execute after 500 ms
        userTimerMenu.schedule(object : TimerTask() {
            // run executes on the timer's own thread; the Firestore listeners below are delivered
            // on the main thread by default.
            override fun run() {
                dbFirestore.collection("Menus")
                    .get()
                    .addOnSuccessListener { result ->
                        listMenu.clear() // Limpiar la lista existente

                        // The whole collection is read and filtered on the device; matching is a
                        // substring test, so "chick" matches "Chicken salad".
                        for (document in result) {
                            val menu = document.toObject(Menu::class.java)
                            val menuName = menu.name.toString().lowercase(Locale.getDefault())
                            val searchQuery = binding.menuEvaluateTextView.text.toString().lowercase(Locale.getDefault())

                            // The second test re-reads the field and rejects every menu once the
                            // text has been emptied during the wait.
                            if (menuName.contains(searchQuery) && binding.menuEvaluateTextView.text.toString().lowercase(Locale.getDefault()).isNotEmpty()) {
                                listMenu.add(menu.name)
                                // Added in step with the name, so the title chosen later can be
                                // mapped back to this menu's id.
                                auxiliarlist.add(RecipeDataForPlans(menu.idMenu,menu.name))

                                // The adapter is rebuilt and the dropdown shown after each match,
                                // so the list grows as the loop runs; with no match the previous
                                // adapter stays.
                                if (listMenu.isNotEmpty()) {
                                    menuAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, listMenu)
                                    activity?.runOnUiThread {
                                        binding.menuEvaluateTextView.setAdapter(menuAdapter)
                                        binding.menuEvaluateTextView.showDropDown()
                                    }
                                }
                            }
                        }
                    }
                    .addOnFailureListener { exception ->
                    }
            }
        }, 500)
    }

    /**
     * Same debounce and filtering as searchUserMenus, applied to the Recs collection and the
     * recommendation field, using userTimerRec, listRec and auxiliarlist2.
     */
    fun searchUserRecs() {
        // Stop the previous timer before starting a new one
        userTimerRec.cancel()

        // Create a new timer
        userTimerRec = Timer()

        // Schedule a new task to execute after 500 ms
        userTimerRec.schedule(object : TimerTask() {
            override fun run() {
                dbFirestore.collection("Recs")
                    .get()
                    .addOnSuccessListener { result ->
                        listRec.clear() // Limpiar la lista existente
                        for (document in result) {
                            // Each document becomes a Recommendation; its idRec and name are what
                            // auxiliarlist2 keeps.
                            val rec = document.toObject(Recommendation::class.java)
                            val recName = rec.name.toString().lowercase(Locale.getDefault())
                            val searchQuery = binding.recAutoTextView.text.toString().lowercase(Locale.getDefault())

                            // As with menus, an emptied field matches nothing even though every
                            // name contains the empty string.
                            if (recName.contains(searchQuery) && binding.recAutoTextView.text.toString().lowercase(Locale.getDefault()).isNotEmpty()) {
                                listRec.add(rec.name)
                                auxiliarlist2.add(RecipeDataForPlans(rec.idRec,rec.name))

                                if (listRec.isNotEmpty()) {
                                    recAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, listRec)
                                    activity?.runOnUiThread {
                                        binding.recAutoTextView.setAdapter(recAdapter)
                                        binding.recAutoTextView.showDropDown()
                                    }
                                }
                            }
                        }
                    }
                    .addOnFailureListener { exception ->
                    }
            }
        }, 500)
    }

    /**
     * Accepts only when the name, the description and both picked texts are non-empty, and each
     * picked text is exactly the title of some remembered match. A menu name typed by hand that no
     * search returned fails. On failure one toast is shown and only empty fields are marked, so a
     * non-empty but unknown name gets the toast without a field error.
     */
    private fun validarCampos(): Boolean {
        val name = binding.recNameEditText.text.toString()
        val description = binding.recDescriptionEditText.text.toString()
        val menuSelected = binding.menuEvaluateTextView.text.toString()
        val recSelected = binding.recAutoTextView.text.toString()

        //Para obtener si ingreso el nombre de un menú existente
        val auxItemMenu = auxiliarlist
        val filtrados1 = auxItemMenu.filter { it.title == menuSelected }
        val item1 = filtrados1.firstOrNull()

        //Para obtener si ingreso el nombre de una rec existente
        val auxItemRec = auxiliarlist2
        val filtrados2 = auxItemRec.filter { it.title == recSelected }
        val item2 = filtrados2.firstOrNull()

        // item1?.title is null when nothing matched, so isNullOrEmpty rejects unknown names as
        // well as a match whose title is empty.
        return if (name.isEmpty() || description.isEmpty() || menuSelected.isEmpty() || recSelected.isEmpty() || item1?.title.isNullOrEmpty() || item2?.title.isNullOrEmpty()) {
            Toast.makeText(requireContext(), "Complete the fields", Toast.LENGTH_SHORT).show()
            if (name.isEmpty()) binding.recNameEditText.error = "Enter the name"
            if (description.isEmpty()) binding.recDescriptionEditText.error = "Enter the description"
            if (menuSelected.isEmpty()) binding.menuEvaluateTextView.error = "Enter the first menu"
            if (recSelected.isEmpty()) binding.recAutoTextView.error = "Enter the recommendation"
            false
        } else {
            true
        }
    }

    /**
     * Reads the same four texts validarCampos has just checked, so the [0] lookups below find an
     * entry. The save then runs as a chain of callbacks: image upload, evaluation, Evaluations
     * write, user read and count update. Each step starts only inside the previous step's success
     * listener.
     */
    private fun addEval() {
        if (!validarCampos()) {
            return
        }
        val name = binding.recNameEditText.text.toString()
        val description = binding.recDescriptionEditText.text.toString()
        val menuSelected = binding.menuEvaluateTextView.text.toString()
        val recSelected = binding.recAutoTextView.text.toString()

        // [0] takes the first remembered entry with that title, so two menus with the same name
        // resolve to whichever was matched first.
        val menu = auxiliarlist.filter { it.title == menuSelected }[0]
        val rec = auxiliarlist2.filter { it.title == recSelected }[0]

        // The upload comes first so its URL is ready when the Evaluation is filled; a null URL is
        // stored as an empty string.
        ImageManager.uploadImage(name, requireContext(), imageUri, "eval") { imageUrl ->
            evaluateMenu(menu, rec) { evaluationResult ->
                val documentReference = dbFirestore.collection("Evaluations").document()
                // evaluateMenu returns only the grades and the overall message; every other field
                // is set here before the write.
                evaluationResult.image = imageUrl?.toString() ?: ""
                evaluationResult.idCreator = auth.currentUser!!.uid
                evaluationResult.id = documentReference.id
                evaluationResult.name = name
                evaluationResult.description = description
                // idMenu and idRec store the whole id-and-name pair, not just the id.
                evaluationResult.idMenu = menu
                evaluationResult.idRec = rec

                documentReference
                    .set(evaluationResult)
                    .addOnSuccessListener { documentReference ->
                        Log.d("ADD evaluation", "DocumentSnapshot added with ID: $documentReference")
                        // The count is read and then written back plus one; a user document
                        // without numEvaluations counts as 0, so the first evaluation stores 1.
                        dbFirestore
                            .collection("Users")
                            .document(auth.currentUser!!.uid)
                            .get()
                            .addOnSuccessListener { documentSnapshot ->
                                val data = documentSnapshot.data
                                var numEvaluations = (data?.get("numEvaluations")
                                    ?.toString()?.toInt() ?: 0)+1

                                dbFirestore.collection("Users").document(auth.currentUser!!.uid)
                                    .update("numEvaluations", numEvaluations)
                                    .addOnSuccessListener {
                                        Toast.makeText(requireContext(), "Your evaluation was done", Toast.LENGTH_SHORT).show()
                                        // Reached only when every step succeeded; each failure is
                                        // only logged and onAddCompleted is not called.
                                        onAddCompleted()
                                    }
                                    .addOnFailureListener { e ->
                                        Log.w("User", "Error updating user info ", e)
                                    }
                            }
                            .addOnFailureListener { e ->
                                Log.w("User", "Error in get user", e)
                            }
                    }
                    .addOnFailureListener { e ->
                        Log.w("ADD plan", "Error adding document", e)
                    }
            }
        }
    }

    /**
     * Scores one menu against one recommendation. It reads the menu document and wraps it as a
     * single RecipeData with yield 1. Alone in a list, that RecipeData goes to
     * CalculatorNutrients.calcularTotalNutrientsMenu for the totals. It then reads the
     * recommendation and grades calories, carbohydrates, fats and proteins while summing a score
     * in cumple. The callback runs only after both reads succeed; a failed menu read is logged,
     * and a failed recommendation read calls nothing.
     */
    private fun evaluateMenu(menu: RecipeDataForPlans, rec: RecipeDataForPlans, onEvaluationComplete: (Evaluation) -> Unit) {
        var result = Evaluation()
        var cumple = 0
        dbFirestore.collection("Menus").document(menu.recipeId).get()
            .addOnSuccessListener { menuSnapshot ->
                val menuData = menuSnapshot.toObject(Menu::class.java)
                val menuForCalculer = RecipeData()
                // toString on a null result gives the text "null" rather than throwing, so a
                // missing menu document still builds a RecipeData.
                menuForCalculer.recipeId = menuData?.idMenu.toString()
                menuForCalculer.title = menuData?.name.toString()
                menuForCalculer.tipo = "user"
                menuForCalculer.`yield` = 1
                menuForCalculer.nutrients = menuData?.nutrients
                val menuList = mutableListOf<RecipeData>()
                menuList.add(menuForCalculer)
                val totalNutrients = CalculatorNutrients.calcularTotalNutrientsMenu(menuList)
                dbFirestore.collection("Recs").document(rec.recipeId).get()
                    .addOnSuccessListener { recSnapshot ->
                        val recVar = recSnapshot.toObject(Recommendation::class.java)
                        //Calculate calories
                        var caloriesVar = totalNutrients?.calories?.quantity
                        // Three bands, with the bounds parsed from the recommendation through
                        // toString().toInt(). A value strictly between min and max scores 3.
                        // Otherwise, value+50 above min and value−50 below max scores 2, and
                        // anything else scores 0. With 500 to 700: 600 is Highly recommended, 500
                        // is Recommended (550 > 500, 450 < 700) and 760 fails (710 is not below
                        // 700). A null total leaves the grade as Evaluation() made it and adds
                        // nothing.
                        if(caloriesVar != null){
                            if(caloriesVar > recVar?.minCalories.toString().toInt() && caloriesVar < recVar?.maxCalories.toString().toInt() ){
                                result.caloriesResult = "Highly recommended"
                                cumple += 3
                            }
                            else{
                                if(((caloriesVar + 50)> recVar?.minCalories.toString().toInt()) && ((caloriesVar -50)< recVar?.maxCalories.toString().toInt())){
                                    result.caloriesResult = "Recommended"
                                    cumple += 2
                                }
                                else{
                                    result.caloriesResult = "No recommended"
                                }
                            }
                        }

                        //Calculate Carbohydrates
                        var carbohydratesVar = totalNutrients?.carbs?.quantity?.times(4)
                        // Same bands for carbohydrates, compared as the quantity times 4: 50
                        // becomes 200 before it meets the range.
                        if(carbohydratesVar != null){
                            if(carbohydratesVar > recVar?.minCarbohydrates.toString().toInt() && carbohydratesVar < recVar?.maxCarbohydrates.toString().toInt() ){
                                result.carbohydratesResult = "Highly recommended"
                                cumple += 3
                            }
                            else{
                                if(((carbohydratesVar + 50)> recVar?.minCarbohydrates.toString().toInt()) && ((carbohydratesVar -50)< recVar?.maxCarbohydrates.toString().toInt())){
                                    result.carbohydratesResult = "Recommended"
                                    cumple += 2
                                }
                                else{
                                    result.carbohydratesResult = "No recommended"
                                }
                            }
                        }

                        //Calculate fats
                        var fatsVar = totalNutrients?.fat?.quantity?.times(9)
                        // Fats are compared as the quantity times 9, so 20 becomes 180 before the
                        // same three bands apply.
                        if(fatsVar != null){
                            if(fatsVar > recVar?.minFats.toString().toInt() && fatsVar < recVar?.maxFats.toString().toInt() ){
                                result.fatsResult = "Highly recommended"
                                cumple += 3
                            }
                            else{
                                if(((fatsVar + 50)> recVar?.minFats.toString().toInt()) && ((fatsVar -50)< recVar?.maxFats.toString().toInt())){
                                    result.fatsResult = "Recommended"
                                    cumple += 2
                                }
                                else{
                                    result.fatsResult = "No recommended"
                                }
                            }
                        }

                        //Calculate proteins
                        var proteinsVar = totalNutrients?.proteins?.quantity?.times(4)
                        // Proteins use the quantity times 4, like carbohydrates.
                        if(proteinsVar != null){
                            if(proteinsVar > recVar?.minProteins.toString().toInt() && proteinsVar < recVar?.maxProteins.toString().toInt() ){
                                result.proteinsResult = "Highly recommended"
                                cumple += 3
                            }
                            else{
                                if(((proteinsVar + 50)> recVar?.minProteins.toString().toInt()) && ((proteinsVar -50)< recVar?.maxProteins.toString().toInt())){
                                    result.proteinsResult = "Recommended"
                                    cumple += 2
                                }
                                else{
                                    result.proteinsResult = "No recommended"
                                }
                            }
                        }
                        // Each of the four nutrients adds 3 when strictly inside its range, 2 when
                        // within 50 of it, and 0 otherwise, so the maximum is 12. Only 12 passes
                        // "> 11". 10 and 11 (no nutrient below "Recommended") get the middle
                        // message. Every lower total gets the last message.
                        if(cumple > 11){
                            result.result = "The menu perfectly meets the recommendation."
                        }else{
                            if(cumple >= 10){
                                result.result = "The menu meets the recommendation but it could be better."
                            }else{
                                result.result = "Check each nutrients result, something doesn't meet the recommendation."
                            }
                        }
                        // result carries only the four grades and the overall message; addEval
                        // fills in the remaining fields.
                        onEvaluationComplete(result)
                    }
            }
            .addOnFailureListener { e ->
                Log.w("Menu", "Error getting menu data", e)
            }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result's data URI becomes the image, whatever the request code; the preview shows
        // it at once, and the upload waits for addEval.
        if (resultCode == Activity.RESULT_OK) {
            imageUri = data?.data
            binding.evalImageView.setImageURI(imageUri)
        }
    }

}
