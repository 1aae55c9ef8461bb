/*
 * Shows one searchable list of dish cards that combines recipes fetched from a remote recipe API
 * through Retrofit with user dishes read live from the Firestore "Dishes" collection. setUp gives
 * a single CardDishAdapter both card lists, then starts both searches; submitting text, or
 * clearing the box, reruns both with the new text. searchByName rebuilds cardsDishes inside the
 * Retrofit callback and passes them to the adapter with a handler that opens
 * DetailsApiDishActivity. searchUserDishes keeps one snapshot listener that rebuilds
 * cardsUserDishes on every change to the collection. Both searches use binding and dbFirestore, so
 * they can only run after onCreateView.
 */
package com.example.mydailydiet.controlador

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.mydailydiet.model.RetrofitHelper
import com.example.mydailydiet.controlador.viewmodels.CardDishData
import com.example.mydailydiet.databinding.FragmentSearchDishBinding
import com.example.mydailydiet.model.domain.Dish
import com.example.mydailydiet.model.responses.RecipeResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QueryDocumentSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Argument keys for the fragment initialization parameters
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [SearchDishFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SearchDishFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Text sent to the recipe API; searchByName replaces an empty value with "salad".
     */
    private var query = ""
    /**
     * Substring matched against Firestore dish names; an empty value matches every name.
     */
    private var userQuery = ""
    /**
     * Assigned in onCreateView; as a lateinit property, reading it before then throws.
     */
    lateinit var binding: FragmentSearchDishBinding
    // Instancia FireStore:
    private lateinit var dbFirestore: FirebaseFirestore
    /**
     * setUp hands this same list instance to the adapter, and searchByName passes it again after
     * refilling it.
     */
    val cardsDishes = mutableListOf<CardDishData>()
    /**
     * Refilled by every snapshot of the "Dishes" listener.
     */
    private val cardsUserDishes = mutableListOf<CardDishData>()
    // The search's snapshot listener, removed when a new search replaces it or the view is gone
    private var snapshotListener: ListenerRegistration? = null


    companion object {
        private const val TAG = "SEARCH_DISHES"
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SearchDishFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SearchDishFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without newInstance the arguments are null, and param1 and param2 stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       // attachToRoot is false because the fragment manager attaches the returned root view
       // itself.
       binding = FragmentSearchDishBinding.inflate(inflater, container, false)
        dbFirestore = FirebaseFirestore.getInstance()
        auth = FirebaseAuth.getInstance()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setUp()
    }

    private fun setUp(){
        // The adapter is created once here; both searches later cast it back to CardDishAdapter to
        // update it.
        binding.cardDishesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.cardDishesRecyclerView.adapter = CardDishAdapter(cardsDishes, cardsUserDishes)

        // Both start with empty queries, so the first load shows "salad" recipes and every user
        // dish.
        searchUserDishes()
        searchByName()

        binding.dishSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(p0: String?): Boolean {
                // Both queries take the box's current text, so the API and Firestore results
                // always follow the same term.
                query = binding.dishSearchView.query.toString()
                userQuery = binding.dishSearchView.query.toString()
                searchByName()
                searchUserDishes()

                // Returning true marks the submission as handled.
                return true
            }

            override fun onQueryTextChange(p0: String?): Boolean {

                // Clearing the box resets both queries, so every user dish shows again.
                if (binding.dishSearchView.query.toString() == "") {
                    query = binding.dishSearchView.query.toString()
                    userQuery = binding.dishSearchView.query.toString()
                    searchByName()
                    searchUserDishes()
                }

                // Typing non-empty text starts no search; only submit or clearing the box does.
                return false
            }


        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops snapshot callbacks, which would otherwise write to the binding and adapter of a
        // destroyed view.
        snapshotListener?.remove()
    }

    /**
     * Función para instanciar Retrofit
     * */
    private fun getRetrofit(): Retrofit {
        // A new Retrofit instance is built on every search.
        return Retrofit.Builder()
            .baseUrl(RetrofitHelper.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun searchByName(){
        if(query==""){
            query = "salad"
        }
        // Cleared at once, before the request; the hits are added later in the callback.
        cardsDishes.clear()
        CoroutineScope(Dispatchers.IO).launch {
            //Crear objeto de la interfaz APIService
            val call = getRetrofit().create(APIService::class.java).getRecipe(
                type = "public",
                apiID = "YOUR_EDAMAM_APP_ID",
                apiKey = "YOUR_EDAMAM_APP_KEY",
                query = query
            )

            // The request runs asynchronously, and on Android Retrofit delivers this callback on
            // the main thread, where the adapter can be updated.
            call.enqueue(object: Callback<RecipeResponse>{
                override fun onResponse(call: Call<RecipeResponse>, response: Response<RecipeResponse>) {
                    // map is used only for its side effect; a null body or null hits adds no
                    // cards.
                    response.body()?.hits?.map {
                        var preparationString = "Recipe for a dish normally used for "


                        // Joins the meal types in natural language: ["lunch","dinner","snack"]
                        // gives "lunch, dinner and snack", and ["lunch"] gives "lunch"; an empty
                        // list adds nothing.
                        for(i in 0 until it.recipe.mealType.size){
                            if(i == it.recipe.mealType.size - 1){
                                preparationString += it.recipe.mealType[i]
                            }else if(i == it.recipe.mealType.size - 2){
                                preparationString += it.recipe.mealType[i] + " and "
                            }else {
                                preparationString += it.recipe.mealType[i] + ", "
                            }
                        }
                        preparationString += " and its type cuisine is "

                        // Same joining rule as the meal types, applied to the cuisine types.
                        for(i in 0 until it.recipe.cuisineType.size){
                            if(i == it.recipe.cuisineType.size - 1){
                                preparationString += it.recipe.cuisineType[i]
                            }else if(i == it.recipe.cuisineType.size - 2){
                                preparationString += it.recipe.cuisineType[i] + " and "
                            }else {
                                preparationString += it.recipe.cuisineType[i] + ", "
                            }
                        }


                        // One card per hit, in hit order, marked "api" and tagged with the current
                        // user's uid.
                        cardsDishes.add(
                            CardDishData(
                                it.recipe.label,
                                preparationString,
                                it.recipe.image,
                                "api",
                                "dish",
                                auth.currentUser?.uid.toString()
                            )
                        )
                    }

                    // position indexes straight into the response hits; this works because each
                    // hit added exactly one card, in the same order.
                    val onClickListener: (position: Int) -> Unit = {position ->

                        val intent = Intent(requireContext(), DetailsApiDishActivity::class.java)
                        val hit = response.body()?.hits?.get(position)
                        intent.putExtra("obj", hit)

                        startActivity(intent)
                    }

                    val adapter = binding.cardDishesRecyclerView.adapter as CardDishAdapter
                    adapter.setAPIdishes(cardsDishes, onClickListener)
                }

                override fun onFailure(call: Call<RecipeResponse>, t: Throwable) {
                    // On failure the request is only logged; cardsDishes stays empty and the
                    // adapter is not updated.
                    Log.i("Error","Error")
                }


            })
        }


    }

    fun searchUserDishes(){
        // The listener fires again on every change to "Dishes"; each call here replaces the
        // previous one.
        snapshotListener?.remove()
        // Fires once with the current documents, then again on every change to the collection.
        snapshotListener = dbFirestore.collection("Dishes").addSnapshotListener { value, e ->
            if (e != null) {
                Log.w(TAG, "listen:error", e)
                // On error the user cards are left as they were.
                return@addSnapshotListener
            }
            cardsUserDishes.clear()
            // Dishes behind the shown cards, in card order
            val shownDishes = mutableListOf<QueryDocumentSnapshot>()

            if (value != null) {
                for (doc in value) {
                    Log.w(TAG, "DOCUMENT " + doc.data)
                    // The match is case-sensitive; a missing or non-String name makes the cast
                    // throw inside the listener.
                    if((doc.data["name"] as String).contains(userQuery)){
                        val name = doc.data["name"] as String
                        val description = doc.data["description"] as String
                        // The image may be absent, so it is cast to a nullable String.
                        val imageUrl = doc.data["image"] as String?
                        val idCreator = doc.data["idCreator"].toString()

                        cardsUserDishes.add(
                            CardDishData(
                                name,
                                description,
                                imageUrl,
                                "user",
                                "dish",
                                idCreator
                            )
                        )
                        // Kept parallel to cardsUserDishes, so a card position maps to its
                        // Firestore document.
                        shownDishes.add(doc)
                    }

                }
            }

            // Converts the clicked document to Dish and opens its details screen.
            val onClickListener: (position: Int) -> Unit = {position ->

                val intent = Intent(requireContext(), DetailsDishActivity::class.java)
                val dishUser = shownDishes[position].toObject(Dish::class.java)
                intent.putExtra("obj", dishUser)
                startActivity(intent)
            }

            // Same position mapping as the click handler, but opens the edit screen with the extra
            // "edit".
            val onClickListenerEdit: (position: Int) -> Unit = {positionE ->

                val intent = Intent(requireContext(), EditDishActivity::class.java)
                val dishUser = shownDishes[positionE].toObject(Dish::class.java)
                intent.putExtra("edit",dishUser)
                startActivity(intent)
            }

            val adapter = binding.cardDishesRecyclerView.adapter as CardDishAdapter
            // Passes the rebuilt list together with both handlers, which capture this snapshot's
            // shownDishes.
            adapter.setUserdishes(cardsUserDishes, onClickListener, onClickListenerEdit)
        }
    }

}
