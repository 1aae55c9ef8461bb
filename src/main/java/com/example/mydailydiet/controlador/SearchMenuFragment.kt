/*
 * Shows the menus stored in the Firestore "Menus" collection as cards in a RecyclerView, filtered
 * by whether a menu's name contains the search text. onCreateView inflates the binding and gets
 * the Firestore instance. onViewCreated then calls setUp, which installs the adapter, runs a first
 * search and wires the search box. Each search replaces the live snapshot listener. Every snapshot
 * rebuilds the card list and a matching menu list, then hands the adapter click actions that look
 * up the tapped card's menu by position.
 */
package com.example.mydailydiet.controlador

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.mydailydiet.controlador.viewmodels.CardDishData
import com.example.mydailydiet.databinding.FragmentSearchMenuBinding
import com.example.mydailydiet.model.domain.Menu
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

/**
 * Bundle keys that newInstance writes and onCreate reads back into param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SearchMenuFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = SearchMenuFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, param1)
                putString(ARG_PARAM2, param2)
            }
        }

        private const val TAG = "SEARCH_MENUS"
    }

    private lateinit var binding: FragmentSearchMenuBinding

    // [START declare_dbFirestore]
    // Firestore database
    private lateinit var dbFirestore: FirebaseFirestore
    // [END declare_dbFirestore]

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Kotlin's contains is case-sensitive, so "pasta" matches "Summer pasta" but not "Pasta
     * night"; the empty string matches every name.
     */
    private var userQuery: String = ""

    /**
     * Cleared and refilled on each snapshot, then passed to the adapter, so it always holds
     * exactly the cards of the latest result.
     */
    var cardsUserMenus = mutableListOf<CardDishData>()
    // The search's snapshot listener, removed when a new search replaces it or the view is gone
    private var snapshotListener: ListenerRegistration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are present only when the fragment was built through newInstance.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchMenuBinding.inflate(inflater, container, false)
        // [START initialize_dbFirestore]
        dbFirestore = FirebaseFirestore.getInstance()
        // [END initialize_dbFirestore]

        // [START initialize_auth]
        auth = FirebaseAuth.getInstance()
        // [END initialize_auth]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUp()
    }

    private fun setUp() {
        // The adapter must be installed before searchUserMenus runs, because the snapshot callback
        // casts it to CardDishAdapter.
        binding.cardMenusRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = CardDishAdapter(arrayListOf(), cardsUserMenus)
        }
        searchUserMenus()

        binding.menuSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                userQuery = (binding.menuSearchView.query.toString())
                userQuery = (binding.menuSearchView.query.toString())
                searchUserMenus()
                // Returning true marks the submit as handled.
                return true
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                // An emptied search box shows every menu again
                if(binding.menuSearchView.query.toString() == ""){
                    userQuery = (binding.menuSearchView.query.toString())
                    searchUserMenus()
                }
                // Returning false lets the SearchView keep its default handling of typed text.
                return false
            }
        })

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops snapshot callbacks, which use binding and requireContext, once the view is gone.
        snapshotListener?.remove()
    }

    /**
     * Starts a live query on the whole collection and filters it on the device by userQuery.
     */
    fun searchUserMenus() {
        // [START get_user_data]
        snapshotListener?.remove()
        // The callback runs once with the current documents and again on every change, rebuilding
        // the list each time.
        snapshotListener = dbFirestore.collection("Menus")
            .addSnapshotListener { value, e ->
                if (e != null) {
                    Log.w(TAG, "listen:error", e)
                    return@addSnapshotListener
                }

                // Without clearing, each new snapshot would append duplicate cards.
                cardsUserMenus.clear()
                // Menus behind the shown cards, in card order
                val shownMenus = mutableListOf<Menu>()

                // The toast appears only when the collection holds no documents; a filter matching
                // nothing just leaves the list empty.
                if(value != null && value.size() > 0) {
                    for (document in value) {
                        val menu = document.toObject(Menu::class.java)
                        if (menu.name.contains(userQuery)) {
                            val firstCourse = menu.firstCourse
                            val secondCourse = menu.secondCourse
                            val dessert = menu.dessert
                            // The creator id comes from the raw document data, so a missing field
                            // becomes the text "null".
                            val cardData = CardDishData(
                                menu.name,
                                "This menu consists of several dishes: \n" +
                                        " - ${firstCourse.title} \n" +
                                        " - ${secondCourse.title} \n" +
                                        " - ${dessert.title} ",
                                menu.image,
                                "user",
                                "menu",
                                document.data["idCreator"].toString()
                            )
                            cardsUserMenus.add(cardData)
                            // Added in the same step as its card, so index i in both lists refers
                            // to the same menu.
                            shownMenus.add(menu)
                        }
                    }
                } else {
                    Toast.makeText(requireContext(), "No results found", Toast.LENGTH_LONG).show()
                }
                // Takes a card position and opens the details screen with that menu in the "obj"
                // extra.
                val openDetailsMenuActivityAction = { i: Int ->
                    val detailsActivityIntent = Intent(requireContext(), DetailsMenuActivity::class.java)
                    val menuObj = shownMenus[i]
                    detailsActivityIntent.putExtra("obj", menuObj)
                    startActivity(detailsActivityIntent)
                }
                // Same lookup, but opens the edit screen with the menu in the "edit" extra.
                val openEditMenuActivityAction = { i: Int ->
                    val detailsActivityIntent = Intent(requireContext(), EditMenuActivity::class.java)
                    val menuObj = shownMenus[i]
                    detailsActivityIntent.putExtra("edit", menuObj)
                    startActivity(detailsActivityIntent)
                }
                val cardDishAdapter = (binding.cardMenusRecyclerView.adapter as CardDishAdapter)
                // The actions capture this snapshot's shownMenus, so positions stay valid until
                // the next snapshot replaces them.
                cardDishAdapter.setUserdishes(cardsUserMenus, openDetailsMenuActivityAction, openEditMenuActivityAction)
            }
        // [END get_user_data]
    }
}
