/*
 * Builds a form for a plan of five saved menus. Each of five autocomplete fields searches the
 * Menus collection after a 500 ms pause in typing and shows matching names in its own dropdown. It
 * also records each match's id and name in that field's auxiliarlist. On save, validarCampos
 * checks only that every text is filled. addPlan then resolves each text against its list. Only if
 * all five resolve does it upload the optional image, write a new Plans document and increment
 * numPlans on the user's document, then call onAddCompleted.
 */
package com.example.mydailydiet.controlador

import android.text.TextWatcher
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.example.mydailydiet.controlador.viewmodels.CardDishData
import com.example.mydailydiet.controlador.viewmodels.RecipeDataForPlans
import com.example.mydailydiet.databinding.FragmentAddPlanBinding
import com.example.mydailydiet.model.ImageManager
import com.example.mydailydiet.model.domain.Menu
import com.example.mydailydiet.model.domain.Plan
import com.example.mydailydiet.model.openGallery
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

//Global vars
val menusTextChangedListeners: MutableList<TextWatcher> = mutableListOf()

/**
 * onAddCompleted is called once the plan and the user's plan count have both been saved.
 */
class AddPlanFragment (val onAddCompleted: () -> Unit) : Fragment() {

    private lateinit var binding: FragmentAddPlanBinding

    private lateinit var storageReference: StorageReference
    private lateinit var dbFirestore: FirebaseFirestore

    private var param1: String? = null
    private var param2: String? = null
    // Set only by an OK activity result and cleared by the delete button; addPlan passes it as it
    // stands to uploadImage.
    private var imageUri: Uri? = null

    // One timer serves all five fields, so typing in one field cancels a search still waiting for
    // another.
    var userTimer = Timer()

    // The last text any watcher read; searchUserMenus re-reads the field itself instead.
    var searchQuery = ""

    // list to list5 hold the names for fields one to five. When any search's results arrive, all
    // five are cleared before the one it serves is refilled.
    var list = mutableListOf<String>()
    var list2 = mutableListOf<String>()
    var list3 = mutableListOf<String>()
    var list4 = mutableListOf<String>()
    var list5 = mutableListOf<String>()

    // Each adapter is replaced on every keystroke past one character and again after every match a
    // search finds.
    private lateinit var firstAdapter: ArrayAdapter<String>
    private lateinit var secondAdapter: ArrayAdapter<String>
    private lateinit var thirdAdapter: ArrayAdapter<String>
    private lateinit var fourthAdapter: ArrayAdapter<String>
    private lateinit var fifthAdapter: ArrayAdapter<String>

    // auxiliarlist to auxiliarlist5 keep the id and name of every menu each field's searches
    // matched. They are only appended to, so addPlan accepts any title a field was ever offered
    // and takes the first entry with that title.
    var auxiliarlist = mutableListOf<RecipeDataForPlans>()
    var auxiliarlist2 = mutableListOf<RecipeDataForPlans>()
    var auxiliarlist3 = mutableListOf<RecipeDataForPlans>()
    var auxiliarlist4 = mutableListOf<RecipeDataForPlans>()
    var auxiliarlist5 = mutableListOf<RecipeDataForPlans>()

    var cardsUserPlans = mutableListOf<CardDishData>()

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
        binding = FragmentAddPlanBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUp()
    }

    private fun setUp(){

        binding.addPlanButton.setOnClickListener{
            // addPlan runs validarCampos itself.
            addPlan()
        }

        binding.uploadMenuImageView.setOnClickListener {
            openGallery()
        }

        binding.deleteMenuImageView.setOnClickListener {
            ImageManager.deleteImage(binding.planImageView, "plan", requireContext())
            // Clearing imageUri too keeps a deleted image from being uploaded on save.
            imageUri = null
        }

        // auth and dbFirestore are set here, before any search or save can read them.
        auth = FirebaseAuth.getInstance()
        storageReference = FirebaseStorage.getInstance().reference
        dbFirestore = FirebaseFirestore.getInstance()

        val menu1AutoTextView = binding.menu1AutoTextView
        val menu2AutoTextView = binding.menu2AutoTextView
        val menu3AutoTextView = binding.menu3AutoTextView
        val menu4AutoTextView = binding.menu4AutoTextView
        val menu5AutoTextView = binding.menu5AutoTextView

        // Searches start at two characters here (length > 1): "pa" searches, "p" does not.
        val menu1textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No es necesario hacer nada aquí
            }

            override fun afterTextChanged(s: Editable?) {
                searchQuery = menu1AutoTextView.text.toString()
                if (searchQuery.length > 1){
                    // A new adapter over list is set at once; searchUserMenus replaces it when its
                    // results come.
                    firstAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, list)
                    menu1AutoTextView.setAdapter(firstAdapter)

                    // The tag names the field, and searchUserMenus branches on it to pick the
                    // field, list and auxiliarlist to fill.
                    searchUserMenus("first")
                }
            }
        }

        // Same as the first watcher, for the second field, list2 and the tag "second".
        val menu2textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No es necesario hacer nada aquí
            }

            override fun afterTextChanged(s: Editable?) {
                searchQuery = menu2AutoTextView.text.toString()
                if (searchQuery.length > 1){
                    secondAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, list2)
                    menu2AutoTextView.setAdapter(secondAdapter)

                    searchUserMenus("second")
                }
            }
        }

        // Same as the first watcher, for the third field, list3 and the tag "third".
        val menu3textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No es necesario hacer nada aquí
            }

            override fun afterTextChanged(s: Editable?) {
                searchQuery = menu3AutoTextView.text.toString()
                if (searchQuery.length > 1){
                    thirdAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, list3)
                    menu3AutoTextView.setAdapter(thirdAdapter)

                    searchUserMenus("third")
                }
            }
        }

        // Same as the first watcher, for the fourth field, list4 and the tag "fourth".
        val menu4textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No es necesario hacer nada aquí
            }

            override fun afterTextChanged(s: Editable?) {
                searchQuery = menu4AutoTextView.text.toString()
                if (searchQuery.length > 1){
                    fourthAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, list4)
                    menu4AutoTextView.setAdapter(fourthAdapter)

                    searchUserMenus("fourth")
                }
            }
        }

        // Same as the first watcher, for the fifth field, list5 and the tag "fifth".
        val menu5textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No es necesario hacer nada aquí
            }

            override fun afterTextChanged(s: Editable?) {
                searchQuery = menu5AutoTextView.text.toString()
                if (searchQuery.length > 1){
                    fifthAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, list5)
                    menu5AutoTextView.setAdapter(fifthAdapter)

                    searchUserMenus("fifth")
                }
            }
        }

        // Picking a suggestion writes its text into the field, which fires the watcher and
        // schedules a search. Cancelling the shared timer drops that search, so the dropdown stays
        // closed over the chosen name.
        menu1AutoTextView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                userTimer.cancel()
                menu1AutoTextView.dismissDropDown()
            }
        })

        // Same as the first field; the cancel also drops any search pending for the other fields.
        menu2AutoTextView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                userTimer.cancel()
                menu2AutoTextView.dismissDropDown()
            }
        })

        menu3AutoTextView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                userTimer.cancel()
                menu3AutoTextView.dismissDropDown()
            }
        })

        menu4AutoTextView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                userTimer.cancel()
                menu4AutoTextView.dismissDropDown()
            }
        })

        menu5AutoTextView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                userTimer.cancel()
                menu5AutoTextView.dismissDropDown()
            }
        })

        // Agrega el TextWatcher al EditText
        menu1AutoTextView.addTextChangedListener(menu1textWatcher)
        // Each watcher is also kept in menusTextChangedListeners, the package-level list declared
        // in this file.
        menusTextChangedListeners.add(menu1textWatcher)

        menu2AutoTextView.addTextChangedListener(menu2textWatcher)
        menusTextChangedListeners.add(menu2textWatcher)

        menu3AutoTextView.addTextChangedListener(menu3textWatcher)
        menusTextChangedListeners.add(menu3textWatcher)

        menu4AutoTextView.addTextChangedListener(menu4textWatcher)
        menusTextChangedListeners.add(menu4textWatcher)

        menu5AutoTextView.addTextChangedListener(menu5textWatcher)
        menusTextChangedListeners.add(menu5textWatcher)

        val firstEmptyTextView = binding.firstEmptyTextView
        val secondEmptyTextView = binding.secondEmptyTextView
        val thirdEmptyTextView = binding.thirdEmptyTextView
        val fourthEmptyTextView = binding.fourthEmptyTextView
        val fifthEmptyTextView = binding.fifthEmptyTextView
        // Clearing the text fires the watcher, but empty text starts no search.
        firstEmptyTextView.setOnClickListener {
            binding.menu1AutoTextView.setText("")
        }
        secondEmptyTextView.setOnClickListener {
            binding.menu2AutoTextView.setText("")
        }
        thirdEmptyTextView.setOnClickListener {
            binding.menu3AutoTextView.setText("")
        }
        fourthEmptyTextView.setOnClickListener {
            binding.menu4AutoTextView.setText("")
        }
        fifthEmptyTextView.setOnClickListener {
            binding.menu5AutoTextView.setText("")
        }

    }

    // Debounces by 500 ms. Each call cancels the pending task and schedules on a fresh Timer,
    // since a cancelled Timer accepts no more tasks. When the task fires it reads the whole Menus
    // collection. For the field named by tipo, it keeps every menu whose lowercased name contains
    // that field's current lowercased text, read when the result arrives. A tipo other than the
    // five names matches nothing, and a failed read does nothing.
    fun searchUserMenus(tipo: String) {
        userTimer.cancel()
        userTimer = Timer()
        userTimer.schedule(object : TimerTask() {
            // run executes on the timer's own thread; the Firestore listener below is delivered on
            // the main thread by default.
            override fun run() {
                cardsUserPlans.clear()

                val db = dbFirestore.collection("Menus")
                var docRef = db.get()
                docRef.addOnSuccessListener { result ->  //Como se trata de una colección obtiene todos los documentos

                    list.clear()
                    list2.clear()
                    list3.clear()
                    list4.clear()
                    list5.clear()

                    // The tipo test sits inside the loop and is repeated for each document, but
                    // only the one branch named by tipo ever runs in a call.
                    for (document in result) {
                        if (tipo == "first") {
                            val aux = document.toObject(Menu::class.java)

                            // Substring test in the default locale, so "pas" matches "Pasta week".
                            if (aux.name.toString().lowercase(Locale.getDefault()).contains(binding.menu1AutoTextView.text.toString().lowercase(Locale.getDefault()))) {
                                list.add(aux.name)
                                // Added in step with list, so the title picked later maps back to
                                // this menu's id.
                                auxiliarlist.add(RecipeDataForPlans(aux.idMenu, aux.name))

                                // The adapter is rebuilt and the dropdown shown after each match,
                                // so it grows as the loop runs; with no match the field keeps its
                                // previous adapter.
                                if (list.isNotEmpty()) {

                                    firstAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, list)
                                    activity?.runOnUiThread {
                                        binding.menu1AutoTextView.setAdapter(firstAdapter)
                                        binding.menu1AutoTextView.showDropDown()
                                    }
                                }
                            }
                        }
                        else if (tipo == "second") {
                            // Same as the first branch, for the second field, list2 and
                            // auxiliarlist2.
                            val aux = document.toObject(Menu::class.java)

                            if (aux.name.toString().lowercase(Locale.getDefault()).contains(binding.menu2AutoTextView.text.toString().lowercase(Locale.getDefault()))) {
                                list2.add(aux.name)
                                auxiliarlist2.add(RecipeDataForPlans(aux.idMenu, aux.name))

                                if (list2.isNotEmpty()) {

                                    secondAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, list2)
                                    activity?.runOnUiThread {
                                        binding.menu2AutoTextView.setAdapter(secondAdapter)
                                        binding.menu2AutoTextView.showDropDown()
                                    }
                                }
                            }
                        }
                        else if (tipo == "third") {
                            // Same as the first branch, for the third field, list3 and
                            // auxiliarlist3.
                            val aux = document.toObject(Menu::class.java)


                            if (aux.name.toString().lowercase(Locale.getDefault()).contains(binding.menu3AutoTextView.text.toString().lowercase(Locale.getDefault()))) {
                                list3.add(aux.name)
                                auxiliarlist3.add(RecipeDataForPlans(aux.idMenu, aux.name))

                                if (list3.isNotEmpty()) {

                                    thirdAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, list3)
                                    activity?.runOnUiThread {
                                        binding.menu3AutoTextView.setAdapter(thirdAdapter)
                                        binding.menu3AutoTextView.showDropDown()
                                    }
                                }
                            }
                        }
                        else if (tipo == "fourth") {
                            // Same as the first branch, for the fourth field, list4 and
                            // auxiliarlist4.
                            val aux = document.toObject(Menu::class.java)

                            if (aux.name.toString().lowercase(Locale.getDefault()).contains(binding.menu4AutoTextView.text.toString().lowercase(Locale.getDefault()))) {
                                list4.add(aux.name)
                                auxiliarlist4.add(RecipeDataForPlans(aux.idMenu, aux.name))

                                if (list4.isNotEmpty()) {

                                    fourthAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, list4)
                                    activity?.runOnUiThread {
                                        binding.menu4AutoTextView.setAdapter(fourthAdapter)
                                        binding.menu4AutoTextView.showDropDown()
                                    }
                                }
                            }
                        }
                        else if (tipo == "fifth") {
                            // Same as the first branch, for the fifth field, list5 and
                            // auxiliarlist5.
                            val aux = document.toObject(Menu::class.java)

                            if (aux.name.toString().lowercase(Locale.getDefault()).contains(binding.menu5AutoTextView.text.toString().lowercase(Locale.getDefault()))) {
                                list5.add(aux.name)
                                auxiliarlist5.add(RecipeDataForPlans(aux.idMenu, aux.name))

                                if (list5.isNotEmpty()) {

                                    fifthAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, list5)
                                    activity?.runOnUiThread {
                                        binding.menu5AutoTextView.setAdapter(fifthAdapter)
                                        binding.menu5AutoTextView.showDropDown()
                                    }
                                }
                            }
                        }
                    }

                }.addOnFailureListener { exception ->

                }
            }
        }, 500) // 500 milisegundos
    }

    // Checks only that the name, the description and all five menu texts are non-empty; whether
    // each text names a known menu is left to addPlan. On failure it shows one toast and marks
    // every empty field with its own error.
    private fun validarCampos(): Boolean {
        val name = binding.planNameEditText.text
        val description = binding.planDescriptionEditText.text
        val menu1 = binding.menu1AutoTextView.text
        val menu2 = binding.menu2AutoTextView.text
        val menu3 = binding.menu3AutoTextView.text
        val menu4 = binding.menu4AutoTextView.text
        val menu5 = binding.menu5AutoTextView.text

        if (name.isNotEmpty() && description.isNotEmpty() && menu1.isNotEmpty() && menu2.isNotEmpty()
            && menu3.isNotEmpty() && menu4.isNotEmpty() && menu5.isNotEmpty()
        ) {
            return true
        } else {
            Toast.makeText(requireContext(), "Complete the fields", Toast.LENGTH_SHORT).show()

            if (name.isEmpty()) {
                binding.planNameEditText.setError("Enter the name")
            }

            if (description.isEmpty()) {
                binding.planDescriptionEditText.setError("Enter the description")
            }

            if (menu1.isEmpty()) {
                binding.menu1AutoTextView.setError("Enter the first menu")
            }

            if (menu2.isEmpty()) {
                binding.menu2AutoTextView.setError("Enter the second menu")
            }

            if (menu3.isEmpty()) {
                binding.menu3AutoTextView.setError("Enter the third menu")
            }

            if (menu4.isEmpty()) {
                binding.menu4AutoTextView.setError("Enter the fourth menu")
            }

            if (menu5.isEmpty()) {
                binding.menu5AutoTextView.setError("Enter the fifth menu")
            }

            return false
        }
    }

    // Runs validarCampos, then maps each field's text to the first remembered entry with that
    // exact title. If any text matches nothing, for example a name typed without picking it, the
    // method returns with no message and nothing saved. Otherwise the save is a chain of
    // callbacks: image upload, Plans write, user read and count update, each started only by the
    // previous step's success.
    private fun addPlan(){

        if (validarCampos()){

            val name = binding.planNameEditText.text.toString()
            val description = binding.planDescriptionEditText.text.toString()
            val menu1 = binding.menu1AutoTextView.text.toString()
            val menu2 = binding.menu2AutoTextView.text.toString()
            val menu3 = binding.menu3AutoTextView.text.toString()
            val menu4 = binding.menu4AutoTextView.text.toString()
            val menu5 = binding.menu5AutoTextView.text.toString()


            val menu1Data = auxiliarlist.firstOrNull { it.title == menu1 }
            val menu2Data = auxiliarlist2.firstOrNull { it.title == menu2 }
            val menu3Data = auxiliarlist3.firstOrNull { it.title == menu3 }
            val menu4Data = auxiliarlist4.firstOrNull { it.title == menu4 }
            val menu5Data = auxiliarlist5.firstOrNull { it.title == menu5 }

            // All five must resolve; one unknown title stops the save without any message, since
            // validarCampos has already passed.
            if (menu1Data != null && menu2Data != null && menu3Data != null && menu4Data != null && menu5Data != null){

                // The upload runs before the write so the plan can store the image URL.
                ImageManager.uploadImage(name, requireContext(),imageUri, "plan") { imageUrl ->

                    val docRef = dbFirestore.collection("Plans").document()
                    // The plan stores the five id-and-name pairs and its creation time.
                    // imageUrl.toString() gives the text "null" when there is no URL, which the
                    // next check replaces with an empty string.
                    val newPlan = Plan(docRef.id, auth.currentUser!!.uid, name, description, imageUrl.toString(), menu1Data, menu2Data, menu3Data, menu4Data, menu5Data, Date())

                    if (imageUrl == null){
                        newPlan.image = ""
                    }
                    // The new document's id was created before the write, so the plan stores its
                    // own id.
                    docRef.set(newPlan)
                        .addOnSuccessListener { documentReference ->
                            Log.d("ADD plan", "DocumentSnapshot added with ID: $documentReference")

                            val docRef = dbFirestore.collection("Users")
                                .document(auth.currentUser!!.uid)

                            docRef.get()
                                .addOnSuccessListener { document ->

                                    var contexto = document.data?.get("numPlans")
                                    // A user document without numPlans counts as 0, and the stored
                                    // value is parsed from its text, so the first plan stores 1.
                                    var numPlans = contexto?.toString()?.toInt() ?: 0
                                    numPlans = numPlans + 1

                                    val docRef = dbFirestore.collection("Users")
                                        .document(auth.currentUser!!.uid)
                                    docRef.update("numPlans", numPlans)
                                        .addOnSuccessListener {
                                            Toast.makeText(requireContext(), "Your plan was saved", Toast.LENGTH_SHORT).show()
                                            // Reached only after every step succeeded; each
                                            // failure is only logged.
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
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result's data URI becomes the image, whatever the request code; the preview shows
        // it at once, and the upload waits for addPlan.
        if (resultCode == RESULT_OK) {
            imageUri = data?.data
            binding.planImageView.setImageURI(imageUri)
        }
    }


}
