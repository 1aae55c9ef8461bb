/*
 * Shows evaluations from the Firestore "Evaluations" collection as cards in a RecyclerView,
 * filtered by the text in a SearchView. setUp installs the adapter and runs a first search, and
 * each submitted query or cleared field calls searchUserEvals again, which replaces the live
 * snapshot listener. On every snapshot the listener rebuilds the card list and a parallel list of
 * matching Evaluation objects, then gives the adapter the cards and two click handlers that work
 * by index. dbFirestore is set in onCreateView, before setUp needs it.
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
import com.example.mydailydiet.databinding.FragmentSearchEvalBinding
import com.example.mydailydiet.model.domain.Evaluation
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

/**
 * Bundle keys that newInstance writes and onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SearchEvalFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding: FragmentSearchEvalBinding
    private lateinit var dbFirestore: FirebaseFirestore
    private var userQuery = ""
    /**
     * Shared with CardDishAdapter and refilled in place on each snapshot, so its order matches
     * shownEvals index for index.
     */
    var cardsUserEvals = mutableListOf<CardDishData>()
    // The search's snapshot listener, removed when a new search replaces it or the view is gone
    private var snapshotListener: ListenerRegistration? = null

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
        binding = FragmentSearchEvalBinding.inflate(inflater, container, false)
        dbFirestore = FirebaseFirestore.getInstance()
        auth = FirebaseAuth.getInstance()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    private fun setUp() {
        binding.cardEvalsRecyclerView.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            // The adapter starts empty; searchUserEvals later feeds it data through setUserdishes.
            it.adapter = CardDishAdapter(mutableListOf(), cardsUserEvals)
        }
        // The first search runs with the initial userQuery, before anything has been typed.
        searchUserEvals()

        binding.evalSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(p0: String?): Boolean {
                userQuery = binding.evalSearchView.query.toString()
                userQuery = binding.evalSearchView.query.toString()
                searchUserEvals()
                return true
            }

            override fun onQueryTextChange(p0: String?): Boolean {
                // While typing, only a cleared field starts a new search; other edits wait for
                // submit.
                if (binding.evalSearchView.query.toString() == "") {
                    userQuery = binding.evalSearchView.query.toString()
                    searchUserEvals()
                }
                return false
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        snapshotListener?.remove()
    }

    fun searchUserEvals() {
        // The old listener is removed first, so only the newest query's snapshots update the list.
        snapshotListener?.remove()
        snapshotListener = dbFirestore.collection("Evaluations").addSnapshotListener { snapshots, e ->
            if (e != null) {
                Log.w(TAG, "listen:error", e)
                return@addSnapshotListener
            }
            // Each snapshot holds the whole collection, so the lists are rebuilt rather than
            // appended to.
            cardsUserEvals.clear()
            val shownEvals = mutableListOf<Evaluation>()

            if (snapshots != null && snapshots.size() > 0) {
                for (document in snapshots) {
                    val eval = document.toObject(Evaluation::class.java)
                    // The match is a case-sensitive substring test done on the client: with the
                    // query "Sal", "Salad" is shown but "salad" is not.
                    if (eval.name.contains(userQuery)) {
                        shownEvals.add(eval)
                        cardsUserEvals.add(
                            CardDishData(
                                eval.name, eval.description, eval.image, "user", "eval",
                                document.data.get("idCreator").toString()
                            )
                        )
                    }
                }

            } else {
                // This shows only when the collection itself is empty; a query that matches
                // nothing just leaves the list empty.
                Toast.makeText(requireContext(), "No results found", Toast.LENGTH_LONG).show()
            }

            /*Logic to send an eval to the activity depending if we want to see it details
            or we want to edit them using the edit button of the card components*/

            val seeEval = { index: Int ->
                val openEvalDetailsIntent = Intent(requireContext(), DetailsEvalActivity::class.java)
                openEvalDetailsIntent.putExtra("obj", shownEvals[index])
                startActivity(openEvalDetailsIntent)
            }

            // Both handlers find the Evaluation at the position the adapter reports, which relies
            // on shownEvals and cardsUserEvals being filled in the same order.
            val editEval = { index: Int ->
                val openEvalDetailsIntent = Intent(requireContext(), HomeActivity::class.java)
                openEvalDetailsIntent.putExtra("edit", shownEvals[index])
                startActivity(openEvalDetailsIntent)
            }
            //We assign the list of evals to the recyclerview with his adapter
            (binding.cardEvalsRecyclerView.adapter as CardDishAdapter).setUserdishes(
                cardsUserEvals, seeEval, editEval
            )
        }
    }

    companion object {

        private const val TAG = "SEARCH_EVALS"

        /**
         * This factory stores both strings in the arguments, so onCreate can restore them when the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SearchEvalFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
