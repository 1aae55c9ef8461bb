/*
 * Lists recommendations from the Firestore "Recs" collection as cards and filters them by the name
 * typed in a search view. When the view is created, setUp attaches a layout manager and an
 * adapter, then starts a live snapshot listener through searchUserRecs. Submitting a query, or
 * clearing the text, restarts that listener with the new userQuery. Each snapshot rebuilds
 * cardsUserRecs together with a parallel list of the matching Recommendation objects, so a card
 * position opens the same rec in the detail or edit activity. Only one listener is kept at a time,
 * and it is removed when the view is destroyed.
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
import com.example.mydailydiet.databinding.FragmentSearchRecBinding
import com.example.mydailydiet.model.domain.Recommendation
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SearchRecFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding: FragmentSearchRecBinding
    private lateinit var dbFirestore : FirebaseFirestore
    /**
     * Card data handed to the adapter; it is cleared and refilled on every snapshot, so it holds
     * only the latest results.
     */
    var cardsUserRecs = mutableListOf<CardDishData>()
    // The search's snapshot listener, removed when a new search replaces it or the view is gone
    private var snapshotListener: ListenerRegistration? = null
    /**
     * Substring that rec names must contain; it starts empty, and since every string contains the
     * empty string, the first load shows every rec.
     */
    private var userQuery = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentSearchRecBinding.inflate(inflater, container, false)
        dbFirestore = FirebaseFirestore.getInstance()
        auth = FirebaseAuth.getInstance()

        return binding.root
    }

    /** Called when the view is created */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    /** Method used to set all the logic needed to search for recs */
    private fun setUp()
    {
        binding.cardRecsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is set before the first search so that the snapshot callback can cast it and
        // push new cards into it.
        binding.cardRecsRecyclerView.adapter = CardDishAdapter(mutableListOf(), cardsUserRecs)
        searchUserRecs()

        binding.recSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks the submit as handled by this listener.
            override fun onQueryTextSubmit(query: String?): Boolean {
                userQuery = binding.recSearchView.query.toString()
                userQuery = binding.recSearchView.query.toString()

                searchUserRecs()
                return true
            }

            // Only a cleared field triggers a new search, which restores the full list; typing
            // alone does not filter until submit. Returning false leaves the default handling in
            // place.
            override fun onQueryTextChange(newText: String?): Boolean {
                if(binding.recSearchView.query.toString().equals("")) {
                    userQuery = binding.recSearchView.query.toString()
                    searchUserRecs()
                }
                return false
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops Firestore callbacks that would otherwise reach the binding after its view is gone.
        snapshotListener?.remove()
    }

    /** Function to get all the recs whose name matches the query written by the user */
    fun searchUserRecs(){
        // Drops the previous listener so that two listeners never refill the same list at once.
        snapshotListener?.remove()
        snapshotListener = dbFirestore.collection("Recs").addSnapshotListener() { snapshot, e ->
            if (e != null) {
                Log.w(TAG, "listen:error", e)
                return@addSnapshotListener
            }

            cardsUserRecs.clear()
            // Recs behind the shown cards, in card order
            val shownRecs = mutableListOf<Recommendation>()

            if (snapshot != null && snapshot!!.size() > 0) {
                for (doc in snapshot!!) {

                    // Add each rec whose name contains the query to the list of cardsUserRecs
                    val userRec = doc.toObject(Recommendation::class.java)
                    var userRecAvailability = ""
                    // Matching is a case-sensitive substring test: the query "Soup" matches
                    // "Tomato Soup" but not "soup salad".
                    if (userRec.name.contains(userQuery)) {
                        // Example: minAge 2 and maxAge 5 give the range sentence, while 3 and 3
                        // give the single-age sentence.
                        if (userRec.minAge != userRec.maxAge) {
                            userRecAvailability =
                                "This recommendation is for children between " + userRec.minAge + " and  " +
                                        userRec.maxAge + "."
                        } else {
                            userRecAvailability =
                                "This recommendation is for children that have " + userRec.minAge + "."
                        }
                        cardsUserRecs.add(
                            CardDishData(
                                userRec.name,
                                userRecAvailability,
                                userRec.image,
                                "user",
                                "rec",
                                doc.data.get("idCreator").toString()
                            )
                        )
                        // Kept at the same index as its card, so a click position from the adapter
                        // maps back to the right Recommendation.
                        shownRecs.add(userRec)
                    }
                }
            } else {
                // Shown only when the collection has no documents; if documents exist but none
                // match, the list is simply left empty.
                Toast.makeText(requireContext(), "No results found", Toast.LENGTH_LONG).show()
            }

            // onViewClick method: Will open a new activity to view a rec when it is clicked
            val onClick = { pos: Int->
                val sendRec = Intent(requireContext(), DetailsRecActivity::class.java)
                val userRec = shownRecs[pos]
                sendRec.putExtra("obj", userRec)
                startActivity(sendRec)
            }

            // onEditClick method: Will open a new activity to edit a rec when the edit button is clicked
            val onEditClick = { pos: Int->
                val sendRec = Intent(requireContext(), EditRecActivity::class.java)
                val userRec = shownRecs[pos]
                sendRec.putExtra("edit", userRec)
                startActivity(sendRec)
            }

            (binding.cardRecsRecyclerView.adapter as CardDishAdapter).setUserdishes(cardsUserRecs, onClick, onEditClick)
        }
    }

    companion object {
        private const val TAG = "SEARCH_RECS"
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SearchRecFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
