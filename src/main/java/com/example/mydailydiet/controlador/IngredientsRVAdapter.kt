/*
 * Lets a user edit a list of ingredients, each row holding a name with search suggestions, an
 * amount and a unit, and writes each edit back into the dataSet list. Rows are built by
 * onCreateViewHolder and wired by onBindViewHolder. That method first strips the text watchers
 * recorded in amountTextChangedListeners and ingredientTextChangedListeners, then fills the views,
 * then attaches fresh watchers tied to that row's position. Typing a name goes through
 * ViewHolder.searchByName, which waits 500 ms for input to settle before querying the food API and
 * filling the drop-down. Both the startup lookups and each search add FoodInfoResponse entries to
 * auxiliarListIngredients.
 */
package com.example.mydailydiet.controlador

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner

import androidx.recyclerview.widget.RecyclerView

import com.example.mydailydiet.model.RetrofitHelper
import com.example.mydailydiet.R
import com.example.mydailydiet.controlador.viewmodels.IngredientData
import com.example.mydailydiet.controlador.viewmodels.IngredientSearchedData
import com.example.mydailydiet.model.responses.FoodInfoResponse
import com.example.mydailydiet.model.responses.FoodResponse

import java.util.Timer
import java.util.TimerTask

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * dataSet is held by reference, so edits and removals made here show in the caller's list.
 */
class IngredientsRVAdapter(val dataSet: MutableList<IngredientData>) : RecyclerView.Adapter<IngredientsRVAdapter.ViewHolder>() {

    /**
     * Collects each amount watcher created by onBindViewHolder so a later bind can detach them
     * from a reused row; nothing in this class removes entries, so the list only grows.
     */
    val amountTextChangedListeners: MutableList<TextWatcher> = mutableListOf()

    /**
     * For each ingredient present at construction, fetches search hints by its name and keeps only
     * those whose label equals the name exactly, letter case included; an empty list makes no
     * requests.
     */
    init {
        if (dataSet.isNotEmpty()) {
            for (dataIngredient in dataSet) {
                CoroutineScope(Dispatchers.IO).launch {
                    val service = retrofit.create(APIService::class.java)
                    val call = service.getFood("YOUR_APP_ID", "YOUR_APP_KEY", dataIngredient.name.toString(), "food")
                    call.enqueue(object: Callback<FoodResponse> {
                        override fun onResponse(call: Call<FoodResponse>, response: Response<FoodResponse>) {
                            val foodResponse = response.body()
                            // A null body, as with an error status, adds nothing.
                            foodResponse?.hints?.forEach { hint ->
                                if (hint.food.label == dataIngredient.name) {
                                    val ingredientAuxiliar =
                                        FoodInfoResponse(
                                            hint.food.foodId,
                                            hint.food.label,
                                            hint.food.nutrients,
                                            hint.food.image
                                        )
                                    auxiliarListIngredients.add(ingredientAuxiliar)
                                }
                            }
                        }

                        override fun onFailure(call: Call<FoodResponse>, t: Throwable) {
                            Log.i("Error", "Error")
                        }
                    })
                }
            }
        }
    }

    /**
     * Has no backing field, so each read builds a new Retrofit instance; that also lets the init
     * block above use it though it is declared later.
     */
    private val retrofit: Retrofit
        get(){
            val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(RetrofitHelper.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return retrofit
        }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Shared by all rows: possibleMeasures backs every spinner and its order gives the indices
         * used in onBindViewHolder, and while allowpopup is false no row searches.
         */
        companion object {
            val possibleMeasures = arrayOf("g", "ml")
            var allowpopup = true;
        }
        /**
         * Latest text of the name field; a scheduled search reads it when it fires and again when
         * the reply comes.
         */
        var searchQuery : String = "*"
        val ingredientsAutoTextView: AutoCompleteTextView
        val amountEditText: EditText
        val measureSpinner: Spinner
        val deleteImageView: ImageView
        /**
         * Replaced on every accepted search because a cancelled Timer cannot take new tasks.
         */
        var timer = Timer()

        init {

            ingredientsAutoTextView = view.findViewById(R.id.ingredientsAutoTextView)
            amountEditText = view.findViewById(R.id.amountIngredientEditText)
            measureSpinner = view.findViewById(R.id.measureSpinner)
            deleteImageView = view.findViewById(R.id.deleteIngredientImageView)

            measureSpinner.adapter = ArrayAdapter(
                view.context,
                android.R.layout.simple_list_item_1,
                possibleMeasures
            )

            // Starts a search on every edit of the name field; because it is added to
            // ingredientTextChangedListeners, onBindViewHolder detaches it on the first bind.
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    searchQuery = ingredientsAutoTextView.text.toString()
                    searchByName()
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
            ingredientsAutoTextView.addTextChangedListener(textWatcher)
            ingredientTextChangedListeners.add(textWatcher)

        }
        private val retrofit: Retrofit
            get(){
                val retrofit: Retrofit = Retrofit.Builder()
                    .baseUrl(RetrofitHelper.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                return retrofit
            }

        /**
         * Debounces input: each call cancels the pending search, so with keystrokes 200 ms apart
         * only the last one runs, 500 ms after it.
         */
        fun searchByName(){

            this.timer.cancel()

            // Queries of zero or one character, such as "a", cancel any pending search and start
            // none; "ap" goes on.
            if(this.searchQuery.length<=1){
                return
            }
            if(!allowpopup){
                return
            }
            // Debounced search: runs only if no new input arrives within 500 ms
            val task = object : TimerTask() {
                override fun run() {
                    // Copied now so the reply can be matched against whatever searchQuery holds
                    // when it arrives.
                    val query = searchQuery
                    CoroutineScope(Dispatchers.IO).launch {
                        val service = retrofit.create(APIService::class.java)
                        val call = service.getFood("YOUR_APP_ID", "YOUR_APP_KEY", query, "food")
                        call.enqueue(object: Callback<FoodResponse> {
                            override fun onResponse(call: Call<FoodResponse>, response: Response<FoodResponse>) {
                                val foodResponse = response.body()
                                // Every hint is kept in auxiliarListIngredients, not only those
                                // shown.
                                val ingredientListSearched = foodResponse?.hints?.map { hint ->
                                    val ingredientAuxiliar = FoodInfoResponse(hint.food.foodId, hint.food.label,  hint.food.nutrients, hint.food.image)
                                    auxiliarListIngredients.add(ingredientAuxiliar)
                                    IngredientSearchedData(hint.food.foodId, hint.food.label)
                                }
                                // A reply to an older query shows nothing over the newer one's.
                                if(ingredientListSearched !=null && query == searchQuery){
                                    val ingredientesNombre = ingredientListSearched.map { it.label }.toTypedArray()
                                    val adapter = ingredientesNombre?.let { ingredientes ->
                                        // Drop names that differ only in letter case
                                        ArrayAdapter(itemView.context, android.R.layout.simple_list_item_1,
                                            ingredientes.distinctBy { it.lowercase() }
                                        )
                                    }
                                    // Replaces the suggestions from any earlier query before
                                    // opening the list.
                                    ingredientsAutoTextView.setAdapter(adapter)
                                    ingredientsAutoTextView.showDropDown()
                                }
                            }

                            override fun onFailure(call: Call<FoodResponse>, t: Throwable) {
                                Log.i("Error", "Error")
                            }
                        })
                    }
                }
            }
            timer = Timer()
            timer.schedule(task, 500)

        }
    }

    /**
     * Inflates ingredient_item; the ViewHolder constructor finds the views and wires the spinner
     * and the name search.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.ingredient_item, viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * Runs for new and recycled rows, so old watchers come off first; otherwise a reused row would
     * keep writing into the position it showed before.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        for (textWatcher in amountTextChangedListeners) {
            viewHolder.amountEditText.removeTextChangedListener(textWatcher)
        }

        for (textWatcher in ingredientTextChangedListeners) {
            viewHolder.ingredientsAutoTextView.removeTextChangedListener(textWatcher)
        }

        // Set before any new watcher is attached, so filling the fields writes nothing back into
        // dataSet and starts no search.
        viewHolder.amountEditText.setText(dataSet[viewHolder.adapterPosition].amount?.toString() ?: "")
        viewHolder.ingredientsAutoTextView.setText(dataSet[viewHolder.adapterPosition].name ?: "")
        // A missing measure selects index 0, "g"; "ml" maps to index 1.
        viewHolder.measureSpinner.setSelection(
            if(dataSet[viewHolder.adapterPosition].measure==null){
                0
            }else{
                ViewHolder.possibleMeasures.indexOf(dataSet[viewHolder.adapterPosition].measure)
            }
        )


        // Keeps the amount in dataSet in step with the field, e.g. "2.5" stores 2.5 and an empty
        // field stores null.
        val amountTextWatcher = object : TextWatcher {

            // Must be assigned before the first edit, or reading it throws; it is set just below,
            // before the watcher is attached.
            var ingredientPosition by Delegates.notNull<Int>()

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Text that is no number yet, such as "." or "-", leaves the amount unset
                dataSet[ingredientPosition].amount = if (s!=null && s.toString().isNotEmpty()) s.toString().toDoubleOrNull() else null
            }
        }
        amountTextWatcher.ingredientPosition = viewHolder.adapterPosition
        viewHolder.amountEditText.addTextChangedListener(amountTextWatcher)
        amountTextChangedListeners.add(amountTextWatcher)

        viewHolder.ingredientsAutoTextView.onItemClickListener = object : AdapterView.OnItemClickListener {
            val ingredientPosition = viewHolder.adapterPosition
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                pos: Int,
                id: Long
            ) {
                if (parent != null) {
                    dataSet[ingredientPosition].name = parent.getItemAtPosition(pos).toString()
                    Log.i("Selected"," "+parent.getItemAtPosition(pos).toString())
                }
            }


        }

        // Stores the typed name in dataSet and, when it changed, starts a new search.
        val textWatcher = object : TextWatcher {

            var ingredientPosition by Delegates.notNull<Int>()
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Skipped when the text equals the stored name, so no search runs for text that is
                // already saved.
                if(dataSet[ingredientPosition].name!=s?.toString() ){
                    // Empties the suggestions at once so names from the previous query do not show
                    // for the new text.
                    viewHolder.ingredientsAutoTextView.setAdapter(ArrayAdapter(viewHolder.itemView.context, android.R.layout.simple_list_item_1, arrayOf<String>()))
                    dataSet[ingredientPosition].name = s?.toString() ?: null
                    viewHolder.searchQuery = viewHolder.ingredientsAutoTextView.text.toString()
                    viewHolder.searchByName()
                }
            }

        }
        // The position is fixed at bind time; the delete handler's notifyDataSetChanged rebinds
        // the rows, which refreshes it.
        textWatcher.ingredientPosition = viewHolder.adapterPosition
        viewHolder.ingredientsAutoTextView.setOnKeyListener { v, keyCode, event ->
            false
        }
        viewHolder.ingredientsAutoTextView.addTextChangedListener(textWatcher)
        ingredientTextChangedListeners.add(textWatcher)

        // Picking a suggestion cancels any search still waiting to run.
        viewHolder.ingredientsAutoTextView.setOnItemClickListener { parent, view, position, id ->
            viewHolder.timer.cancel()
        }
        // Stores the chosen unit text, such as "ml", in the row's measure and drops any pending
        // name search.
        viewHolder.measureSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                viewHolder.timer.cancel()
                dataSet[viewHolder.adapterPosition].measure = parentView?.getItemAtPosition(position).toString()
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }


        // Removes the row's data and redraws the whole list, so the remaining rows are rebound
        // with their new positions.
        viewHolder.deleteImageView.setOnClickListener{
            dataSet.removeAt(viewHolder.adapterPosition)
            this.notifyDataSetChanged()
        }
    }

    override fun getItemCount() = dataSet.size

}
