/*
 * Lets the user edit an existing Plan passed in the intent under "edit" (its description, image
 * and five menu slots) and write it back over the same "Plans" document in Firestore. Each slot is
 * an autocomplete field. Typing more than one character calls searchUserMenus with that slot's
 * tag. After a 500 ms delay, that search reads the whole "Menus" collection and fills the slot's
 * name list with every menu whose name contains the typed text. Next to each name list, an
 * auxiliary list of RecipeDataForPlans gathers every menu offered so far, starting with the plan's
 * current one, and updatePlan turns each field's text back into a menu by exact title match. setup
 * must run first, because it fills objeto and the Firebase handles that every other method reads.
 */
package com.example.mydailydiet.controlador

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.mydailydiet.R
import com.example.mydailydiet.controlador.auth as profileAuth
import com.example.mydailydiet.controlador.viewmodels.CardDishData
import com.example.mydailydiet.controlador.viewmodels.RecipeDataForPlans
import com.example.mydailydiet.databinding.ActivityEditPlanBinding
import com.example.mydailydiet.model.ImageManager
import com.example.mydailydiet.model.domain.Plan
import com.example.mydailydiet.model.domain.Menu
import com.example.mydailydiet.model.openGallery
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.squareup.picasso.Picasso
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class EditPlanActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate before setup runs. The Firestore callbacks in searchUserMenus and
     * updatePlan read field text and set adapters through it.
     */
    lateinit var binding: ActivityEditPlanBinding
    private lateinit var storageReference: StorageReference
    lateinit var dbFirestore: FirebaseFirestore
    private lateinit var auth: FirebaseAuth

    /**
     * Shared by all five watchers and overwritten by whichever field changed last. Only its length
     * is checked; the search reads the field text again itself.
     */
    var searchQuery = ""

    /**
     * One adapter per slot. Each is rebuilt on every qualifying keystroke and again for each
     * search match, so the field always points at the newest adapter over its name list.
     */
    lateinit var firstAdapter: ArrayAdapter<String>
    lateinit var secondAdapter: ArrayAdapter<String>
    lateinit var thirdAdapter: ArrayAdapter<String>
    lateinit var fourthAdapter: ArrayAdapter<String>
    lateinit var fifthAdapter: ArrayAdapter<String>

    /**
     * Dropdown names for slots one to five. Every successful search clears all five lists,
     * whichever slot asked, so a search in one slot also empties the other slots' lists.
     */
    var list: MutableList<String> = mutableListOf()
    var list2: MutableList<String> = mutableListOf()
    var list3: MutableList<String> = mutableListOf()
    var list4: MutableList<String> = mutableListOf()
    var list5: MutableList<String> = mutableListOf()

    /**
     * Candidates for slot one, which updatePlan resolves by title. Nothing clears these lists.
     * They start with the plan's current menu so an untouched field still resolves, and each
     * search appends every match again, so a menu can appear many times; updatePlan takes the
     * first.
     */
    var auxiliarlist: MutableList<RecipeDataForPlans> = mutableListOf()
    var auxiliarlist2: MutableList<RecipeDataForPlans> = mutableListOf()
    var auxiliarlist3: MutableList<RecipeDataForPlans> = mutableListOf()
    var auxiliarlist4: MutableList<RecipeDataForPlans> = mutableListOf()
    var auxiliarlist5: MutableList<RecipeDataForPlans> = mutableListOf()

    /**
     * Debounce timer for searches. searchUserMenus replaces it on every call, and a menu item
     * click cancels it.
     */
    var userTimer = Timer()
    var cardsUserPlans: MutableList<CardDishData> = mutableListOf()
    /**
     * A newly picked image waiting to be uploaded. Null means no new image, and updatePlan then
     * keeps objeto.image.
     */
    private var imageUri: Uri? = null

    /**
     * The plan being edited. Its idPlan names the Firestore document that gets overwritten, and
     * its image is the fallback when no new image uri comes back.
     */
    private lateinit var objeto: Plan

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setup, since setup reads and wires every view through it.
        binding = ActivityEditPlanBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setup()
    }

    /**
     * Fills the Firebase handles, wires the buttons, loads objeto from the intent into the views,
     * then attaches the search watchers. The watchers are attached only after the initial texts
     * are set, so loading the plan starts no searches.
     */
    fun setup() {
        auth = FirebaseAuth.getInstance()
        storageReference = FirebaseStorage.getInstance().reference
        dbFirestore = FirebaseFirestore.getInstance()

        // Leaves without saving. Edits are written only through the edit button.
        binding.arrowImageView.setOnClickListener {
            finish()
        }
        //Escuchadores.
        binding.editPlanButton.setOnClickListener {
            updatePlan()
        }
        binding.uploadMenuImageView.setOnClickListener {
            openGallery() //solo extension.
        }
        binding.deleteMenuImageView.setOnClickListener {
            ImageManager.deleteImage(binding.planImageView, "plan", this)
            // The picked image is dropped and the plan is saved without one.
            imageUri = null
            objeto.image = ""
        }

        val intentPlan = intent

        // A missing "edit" extra makes the !! throw here, so whatever opens this screen has to
        // pass the Plan.
        objeto = intentPlan.getParcelableExtra<Plan>("edit")!!

        // updatePlan reads the name back from this view, so the saved name is whatever is shown
        // here.
        binding.titleAddPlanTextView.text = objeto.name

        binding.planDescriptionEditText.setText(objeto.description)
        val planImageView = binding.planImageView
        val image = objeto.image
        // A null or empty image shows the placeholder drawable; any other value is loaded by
        // Picasso.
        if (image == null || image.isEmpty()) {
            planImageView.setImageResource(R.drawable.empty_plan)
        } else {
            Picasso.get().load(objeto.image).into(planImageView)
        }

        // Seeds each slot with its current menu so the title shown below resolves on save without
        // a new search. If any of the five menus is null, the !! throws.
        auxiliarlist.add(objeto.firstMenu!!)
        auxiliarlist2.add(objeto.secondMenu!!)
        auxiliarlist3.add(objeto.thirdMenu!!)
        auxiliarlist4.add(objeto.fourthMenu!!)
        auxiliarlist5.add(objeto.fifthMenu!!)

        // updatePlan takes the owner uid from this handle's current user when it builds the saved
        // Plan.
        profileAuth = FirebaseAuth.getInstance()
        // Create a storage reference from our app
        storageReference = FirebaseStorage.getInstance().reference
        dbFirestore = FirebaseFirestore.getInstance()

        val menu1AutoTextView = binding.menu1AutoTextView // específica para escribir el menú 1 (de los 5).
        val menu2AutoTextView = binding.menu2AutoTextView
        val menu3AutoTextView = binding.menu3AutoTextView
        val menu4AutoTextView = binding.menu4AutoTextView
        val menu5AutoTextView = binding.menu5AutoTextView

        //Muestro lo seleccionado
        menu1AutoTextView.setText(objeto.firstMenu!!.title)
        // These texts are set before the watchers exist, so they show the current titles without
        // calling searchUserMenus.
        menu2AutoTextView.setText(objeto.secondMenu!!.title)
        menu3AutoTextView.setText(objeto.thirdMenu!!.title)
        menu4AutoTextView.setText(objeto.fourthMenu!!.title)
        menu5AutoTextView.setText(objeto.fifthMenu!!.title)

        // Escucha evento al seleccionar un Menú de ingredientes.
        menu1AutoTextView.setOnItemClickListener { parent, view, position, id ->
            userTimer!!.cancel()
            menu1AutoTextView.dismissDropDown() //cuando seleccionas no quiero que me sigan saliendo opciones.
        }
        menu2AutoTextView.setOnItemClickListener { parent, view, position, id ->
            userTimer!!.cancel()
            menu2AutoTextView.dismissDropDown()
        }
        menu3AutoTextView.setOnItemClickListener { parent, view, position, id ->
            userTimer!!.cancel()
            menu3AutoTextView.dismissDropDown()
        }
        menu4AutoTextView.setOnItemClickListener { parent, view, position, id ->
            userTimer!!.cancel()
            menu4AutoTextView.dismissDropDown()
        }
        menu5AutoTextView.setOnItemClickListener { parent, view, position, id ->
            userTimer!!.cancel()
            menu5AutoTextView.dismissDropDown()
        }

        // Only afterTextChanged acts. Text of two or more characters binds an adapter over the
        // slot's current names and schedules a search; for example "p" does nothing and "pa"
        // searches. The other four watchers below follow the same pattern for their own slots.
        val textWatcherMenu1 = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                searchQuery = menu1AutoTextView!!.text.toString()
                if (searchQuery.length > 1) {
                    // This adapter shows the names left by the last search until the scheduled one
                    // refills them.
                    firstAdapter = ArrayAdapter(
                        this@EditPlanActivity,
                        android.R.layout.simple_list_item_1, list
                    )
                    menu1AutoTextView.setAdapter(firstAdapter)
                    searchUserMenus("first")
                }
            }
        }

        val textWatcherMenu2 = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                searchQuery = menu2AutoTextView!!.text.toString()
                if (searchQuery.length > 1) {
                    secondAdapter = ArrayAdapter(
                        this@EditPlanActivity,
                        android.R.layout.simple_list_item_1, list2
                    )
                    menu2AutoTextView.setAdapter(secondAdapter)
                    searchUserMenus("second")
                }
            }
        }

        val textWatcherMenu3 = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                searchQuery = menu3AutoTextView!!.text.toString()
                if (searchQuery.length > 1) {
                    thirdAdapter = ArrayAdapter(
                        this@EditPlanActivity,
                        android.R.layout.simple_list_item_1, list3
                    )
                    menu3AutoTextView.setAdapter(thirdAdapter)
                    searchUserMenus("third")
                }
            }
        }

        val textWatcherMenu4 = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                searchQuery = menu4AutoTextView!!.text.toString()
                if (searchQuery.length > 1) {
                    fourthAdapter = ArrayAdapter(
                        this@EditPlanActivity,
                        android.R.layout.simple_list_item_1, list4
                    )
                    menu4AutoTextView.setAdapter(fourthAdapter)
                    searchUserMenus("fourth")
                }
            }
        }

        val textWatcherMenu5 = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                searchQuery = menu5AutoTextView!!.text.toString()
                if (searchQuery.length > 1) {
                    fifthAdapter = ArrayAdapter(
                        this@EditPlanActivity,
                        android.R.layout.simple_list_item_1, list5
                    )
                    menu5AutoTextView.setAdapter(fifthAdapter)
                    searchUserMenus("fifth")
                }
            }
        }

        // Each watcher is also added to menusTextChangedListeners after it is attached to its
        // field.
        menu1AutoTextView.addTextChangedListener(textWatcherMenu1)
        menusTextChangedListeners.add(textWatcherMenu1)

        menu2AutoTextView.addTextChangedListener(textWatcherMenu2)
        menusTextChangedListeners.add(textWatcherMenu2)

        menu3AutoTextView.addTextChangedListener(textWatcherMenu3)
        menusTextChangedListeners.add(textWatcherMenu3)

        menu4AutoTextView.addTextChangedListener(textWatcherMenu4)
        menusTextChangedListeners.add(textWatcherMenu4)

        menu5AutoTextView.addTextChangedListener(textWatcherMenu5)
        menusTextChangedListeners.add(textWatcherMenu5)

        val firstEmptyTextView = binding.firstEmptyTextView
        val secondEmptyTextView = binding.secondEmptyTextView
        val thirdEmptyTextView = binding.thirdEmptyTextView
        val fourthEmptyTextView = binding.fourthEmptyTextView
        val fifthEmptyTextView = binding.fifthEmptyTextView

        // Clearing a field leaves no text, which fails the length check, so no search starts.
        // validarCampos will then flag that slot on save.
        firstEmptyTextView.setOnClickListener {
            menu1AutoTextView.setText("")
        }
        secondEmptyTextView.setOnClickListener {
            menu2AutoTextView.setText("")
        }
        thirdEmptyTextView.setOnClickListener {
            menu3AutoTextView.setText("")
        }
        fourthEmptyTextView.setOnClickListener {
            menu4AutoTextView.setText("")
        }
        fifthEmptyTextView.setOnClickListener {
            menu5AutoTextView.setText("")
        }
    }

    /**
     * Debounced search for one slot; tipo is "first" to "fifth". Every call cancels the pending
     * task and makes a new Timer, since a cancelled java.util.Timer can't schedule again. When
     * calls come quicker than 500 ms apart, for example "pa" then "pas", only the last one reaches
     * Firestore.
     */
    fun searchUserMenus(tipo: String) {
        userTimer.cancel()
        userTimer = java.util.Timer()
        userTimer.schedule(object : TimerTask() {
            override fun run() {
                // This runs on the timer's thread and only starts the read. Firestore delivers the
                // success and failure listeners on the main thread by default.
                cardsUserPlans.clear()
                // The whole collection is fetched and filtered on the device by case-insensitive
                // substring in the default locale. For example, typed "AS" matches a menu named
                // "Pasta".
                dbFirestore.collection("Menus").get().addOnSuccessListener { documents ->
                    list.clear()
                    list2.clear()
                    list3.clear()
                    list4.clear()
                    list5.clear()
                    for (document in documents) {
                        val objeto = document.toObject(Menu::class.java)
                        if (tipo == "first") {
                            // The field text is read again here, at response time, so text typed
                            // while the read was running is used for matching.
                            if (objeto.name!!.lowercase(Locale.getDefault()).contains(
                                    binding.menu1AutoTextView.text.toString().lowercase(Locale.getDefault())
                                )
                            ) {
                                list.add(objeto.name)
                                // Matches are appended to the slot's candidate list, which is
                                // never trimmed, so updatePlan can later resolve any name shown
                                // here.
                                auxiliarlist.add(
                                    RecipeDataForPlans(objeto.idMenu, objeto.name)
                                )
                                if (list.isNotEmpty()) {
                                    // The adapter is rebuilt and posted to the UI thread after
                                    // each matching document, so the dropdown ends up showing
                                    // every match.
                                    firstAdapter = ArrayAdapter(
                                        this@EditPlanActivity,
                                        android.R.layout.simple_dropdown_item_1line, list
                                    )
                                    runOnUiThread {
                                        binding.menu1AutoTextView.setAdapter(firstAdapter)
                                        binding.menu1AutoTextView.showDropDown()
                                    }
                                }
                            }
                        } else if (tipo == "second") {
                            if (objeto.name!!.lowercase(Locale.getDefault()).contains(
                                    binding.menu2AutoTextView.text.toString().lowercase(Locale.getDefault())
                                )
                            ) {
                                list2.add(objeto.name)
                                auxiliarlist2.add(
                                    RecipeDataForPlans(objeto.idMenu, objeto.name)
                                )
                                if (list2.isNotEmpty()) {
                                    secondAdapter = ArrayAdapter(
                                        this@EditPlanActivity,
                                        android.R.layout.simple_dropdown_item_1line, list2
                                    )
                                    runOnUiThread {
                                        binding.menu2AutoTextView.setAdapter(secondAdapter)
                                        binding.menu2AutoTextView.showDropDown()
                                    }
                                }
                            }
                        } else if (tipo == "third") {
                            if (objeto.name!!.lowercase(Locale.getDefault()).contains(
                                    binding.menu3AutoTextView.text.toString().lowercase(Locale.getDefault())
                                )
                            ) {
                                list3.add(objeto.name)
                                auxiliarlist3.add(
                                    RecipeDataForPlans(objeto.idMenu, objeto.name)
                                )
                                if (list3.isNotEmpty()) {
                                    thirdAdapter = ArrayAdapter(
                                        this@EditPlanActivity,
                                        android.R.layout.simple_dropdown_item_1line, list3
                                    )
                                    runOnUiThread {
                                        binding.menu3AutoTextView.setAdapter(thirdAdapter)
                                        binding.menu3AutoTextView.showDropDown()
                                    }
                                }
                            }
                        } else if (tipo == "fourth") {
                            if (objeto.name.toString().lowercase(Locale.getDefault()).contains(
                                    binding.menu4AutoTextView.text.toString().lowercase(Locale.getDefault())
                                )
                            ) {
                                list4.add(objeto.name)
                                auxiliarlist4.add(
                                    RecipeDataForPlans(objeto.idMenu, objeto.name)
                                )
                                if (list4.isNotEmpty()) {
                                    fourthAdapter = ArrayAdapter(
                                        this@EditPlanActivity,
                                        android.R.layout.simple_dropdown_item_1line, list4
                                    )
                                    runOnUiThread {
                                        binding.menu4AutoTextView.setAdapter(fourthAdapter)
                                        binding.menu4AutoTextView.showDropDown()
                                    }
                                }

                            }
                        } else if (tipo == "fifth") {
                            if (objeto.name.toString().lowercase(Locale.getDefault()).contains(
                                    binding.menu5AutoTextView.text.toString().lowercase(Locale.getDefault())
                                )
                            ) {
                                list5.add(objeto.name)
                                auxiliarlist5.add(
                                    RecipeDataForPlans(objeto.idMenu, objeto.name)
                                )
                                if (list5.isNotEmpty()) {
                                    fifthAdapter = ArrayAdapter(
                                        this@EditPlanActivity,
                                        android.R.layout.simple_dropdown_item_1line, list5
                                    )
                                    runOnUiThread {
                                        binding.menu5AutoTextView.setAdapter(fifthAdapter)
                                        binding.menu5AutoTextView.showDropDown()
                                    }
                                }
                            }
                        }
                    }
                }.addOnFailureListener {
                    Toast.makeText(this@EditPlanActivity, "The menus could not be read", Toast.LENGTH_SHORT).show()
                }
            }
        }, 500)
    }

    /**
     * Saves only when validarCampos passes and every slot's text exactly matches a title in its
     * candidate list. For example, text typed as "Pasta" that never came up in a search, and isn't
     * the plan's original menu, resolves to null, and the method then ends without saving or
     * showing any message.
     */
    private fun updatePlan() {
        if(validarCampos()){
            val name = binding.titleAddPlanTextView.text.toString()
            val description = binding.planDescriptionEditText.text.toString()
            var firstMenu: RecipeDataForPlans? = null
            var secondMenu: RecipeDataForPlans? = null
            var thirdMenu: RecipeDataForPlans? = null
            var fourthMenu: RecipeDataForPlans? = null
            var fifthMenu: RecipeDataForPlans? = null

            val first = binding.menu1AutoTextView.text.toString()
            val second = binding.menu2AutoTextView.text.toString()
            val third = binding.menu3AutoTextView.text.toString()
            val fourth = binding.menu4AutoTextView.text.toString()
            val fifth = binding.menu5AutoTextView.text.toString()


            // firstOrNull picks the earliest of the repeated entries that searches may have
            // appended with the same title.
            firstMenu = auxiliarlist.filter { it.title == first }.firstOrNull()
            secondMenu = auxiliarlist2.filter { it.title == second }.firstOrNull()
            thirdMenu = auxiliarlist3.filter { it.title == third }.firstOrNull()
            fourthMenu = auxiliarlist4.filter { it.title == fourth }.firstOrNull()
            fifthMenu = auxiliarlist5.filter { it.title == fifth }.firstOrNull()

            if (firstMenu != null && secondMenu != null
                && thirdMenu != null && fourthMenu != null && fifthMenu != null){

                //Sube Icon-dish
                ImageManager.uploadImageEdit(name, this, imageUri, "plan"){uri ->

                    val documentReference = dbFirestore.collection("Plans").document(this.objeto.idPlan)
                    var docReferenciada: Plan = Plan()

                    // When the upload callback gives no uri, the plan keeps its stored image.
                    if(uri != null){
                        // The Plan is rebuilt from scratch: the owner is the current user's uid
                        // and the date is the save time, not the original one.
                        docReferenciada = Plan(
                            documentReference.id.toString(),
                            profileAuth.currentUser!!.uid,
                            name,
                            description,
                            uri?.toString(),
                            firstMenu,
                            secondMenu,
                            thirdMenu,
                            fourthMenu,
                            fifthMenu,
                            Date()
                        )
                    }else{
                        // Without a new uri the stored image is kept. After a delete, objeto.image
                        // is "" and that empty value is saved.
                        docReferenciada = Plan(
                            documentReference.id.toString(),
                            profileAuth.currentUser!!.uid,
                            name,
                            description,
                            objeto.image,
                            firstMenu,
                            secondMenu,
                            thirdMenu,
                            fourthMenu,
                            fifthMenu,
                            Date()
                        )
                    }

                    // Only a successful write goes on to read the user document.
                    documentReference.set(docReferenciada).addOnSuccessListener { documentReference ->
                        Log.d("ADD plan", "DocumentSnapshot added with ID: $documentReference")

                        val userTotal = dbFirestore.collection("Users").document(profileAuth.currentUser!!.uid)
                        // The toast and finish happen only after this read succeeds. If it fails,
                        // the failure is logged and the screen stays open with the plan already
                        // saved.
                        userTotal.get().addOnSuccessListener {
                            Toast.makeText(this, "Your plan was saved", Toast.LENGTH_SHORT).show()
                            finish()
                        }.addOnFailureListener{ e ->
                            Log.w("ADD plan", "Error adding document", e)
                        }

                    }
                }
            }
        }
    }

    /**
     * True only when the description and all five menu fields are non-empty. Otherwise it shows
     * one toast and sets an error on each empty field; for example, an empty description and third
     * menu mark exactly those two fields.
     */
    private fun validarCampos(): Boolean {

        val description = binding.planDescriptionEditText.text
        val first = binding.menu1AutoTextView.text
        val second = binding.menu2AutoTextView.text
        val third = binding.menu3AutoTextView.text
        val fourth = binding.menu4AutoTextView.text
        val fifth = binding.menu5AutoTextView.text

        if(description.isNotEmpty() && first.isNotEmpty() && second.isNotEmpty()
            && third.isNotEmpty() && fourth.isNotEmpty() && fifth.isNotEmpty()){
            return true
        }else{
            Toast.makeText(this, "Complete the fields", Toast.LENGTH_SHORT).show()

            if(description.isEmpty()){
                binding.planDescriptionEditText.error = "Enter the description"
            }
            if(first.isEmpty()){
                binding.menu1AutoTextView.error = "Enter the first menu"
            }
            if(second.isEmpty()){
                binding.menu2AutoTextView.error = "Enter the second menu"
            }
            if(third.isEmpty()){
                binding.menu3AutoTextView.error = "Enter the third menu"
            }
            if(fourth.isEmpty()){
                binding.menu4AutoTextView.error = "Enter the fourth menu"
            }
            if(fifth.isEmpty()){
                binding.menu5AutoTextView.error = "Enter the fifth menu"
            }
            return false
        }
    }

    /**
     * Any request code that ends with RESULT_OK is taken as the chosen image. The uri is shown as
     * a preview at once, but it is uploaded only when updatePlan runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //Este sirve para el icono
        if (resultCode == RESULT_OK) {
            imageUri = data?.data
            binding.planImageView.setImageURI(imageUri)
        }
    }

    // A search still pending when the screen goes runs no more
    override fun onDestroy() {
        super.onDestroy()
        userTimer.cancel()
    }
}
